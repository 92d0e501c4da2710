package com.alvorio.module.findastro;

/**
 * Integer IDs of the views that code looks up by number. They are pinned in res/values/findastro.xml,
 * so R.id holds the same values.
 */
public final class ViewIds {
	public static final int frameLayoutfindastro = 2131365632;
	public static final int termsprivacytext = 2131365633;
	public static final int termsprivacytext2 = 2131365634;
	public static final int backbtntermsandprivacy = 2131365635;
	public static final int textterms = 2131365636;
	public static final int conditiontext = 2131365637;
}
