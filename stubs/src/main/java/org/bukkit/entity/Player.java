// Stands in for Bukkit's online player: a name and the address it joined from.
package org.bukkit.entity;

import java.net.InetSocketAddress;

public class Player {

	private final String name;
	private final InetSocketAddress address;

	public Player(String name, InetSocketAddress address) {
		this.name = name;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return address;
	}
}
