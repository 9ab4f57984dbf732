package com.calredor.advancedmotd;

import com.calredor.advancedmotd.config.IpList;

public class AdvancedMotdUtils {

	/**
	 * @return msg with %player% replaced by the last name seen from the IP, or the default name.
	 */
	public static String replaceVariable(String msg, String ip) {
		return msg.replace("%player%", IpList.getFileConfig().getString(ip, AdvancedMotd.config.getDefaultPlayerName()));
	}

}
