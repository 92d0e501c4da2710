// Stand-in for Xiaomi push's ReportFeedback action message (Xiaomi SDK, not served).
package com.xiaomi.push;

public class u2 implements c3 {
}
