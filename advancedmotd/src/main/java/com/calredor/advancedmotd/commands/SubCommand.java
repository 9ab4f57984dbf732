/*
 * Contract for the advancedmotd subcommands: their name, usage, description, permission node and
 * execute method.
 */
package com.calredor.advancedmotd.commands;

import org.bukkit.command.CommandSender;

public interface SubCommand {

	String getName();
	String getUsage();
	String getDescription();
	String getPermissionRequired();

	boolean onExecute(CommandSender sender, String[] args);

}
