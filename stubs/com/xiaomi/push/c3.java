// Stand-in for Xiaomi push's thrift message base type (Xiaomi SDK, not served).
package com.xiaomi.push;

public interface c3 {
}
