package com.alvorio.module.findastro;

/** Integer IDs of the layouts that code inflates by number, pinned in res/values/findastro.xml. */
public final class LayoutIds {
	public static final int terms_and_privacy_findastro_layout = 2131562240;
}
