/*
 * Each constant's config.yml key is its own name, so renaming a constant renames its key. Its
 * default is kept as a plain Object and cast by whichever getter the caller picks.
 */
package com.calredor.advancedmotd.config;

import java.util.Arrays;
import java.util.List;

/**
 * The keys of config.yml with the defaults used when a key is missing.
 */
public enum DataPathOfConfig {

	PlayerCountMessage("%player% :heart:"),
	PlayerCountMessageEnable(true),
	FakePlayerList(Arrays.asList("Hello %player%", "Have fun!")),
	FakePlayerListEnable(true),
	ChangeMotd(true),
	MotdLine1("Welcome back, %player%!"),
	MotdLine2("Have a nice game."),
	DefaultPlayerName("Guest");

	private final Object value;

	DataPathOfConfig(Object value) {
		this.value = value;
	}

	public String getPath() {
		return name();
	}

	public String getStringValue() {
		// The wrong getter throws ClassCastException, e.g. getStringValue on
		// PlayerCountMessageEnable.
		return (String) value;
	}

	@SuppressWarnings("unchecked")
	public List<String> getListStringValue() {
		return (List<String>) value;
	}

	public boolean getBooleanValue() {
		return (Boolean) value;
	}
}
