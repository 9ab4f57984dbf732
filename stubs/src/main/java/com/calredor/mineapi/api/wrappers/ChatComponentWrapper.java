// Stands in for MineAPI's maker of chat components; a component is its text here.
package com.calredor.mineapi.api.wrappers;

public class ChatComponentWrapper {

	public static Object makeChatComponentByText(String text) {
		return text;
	}
}
