/*
 * Dispatches the plugin's command to the subcommand whose name matches the first argument,
 * ignoring case, after checking that subcommand's permission. If no name matches, it prints each
 * subcommand's usage and description instead.
 */
package com.calredor.advancedmotd.commands;

import com.calredor.advancedmotd.AdvancedMotd;
import com.calredor.advancedmotd.commands.subcommands.SetPlayerCountMessageCommand;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Runs the subcommand named in args[0], or lists them all.
 */
public class AdvancedMotdCommand implements CommandExecutor {

	private final List<SubCommand> subCommands = Arrays.asList(new SetPlayerCountMessageCommand());

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		for (SubCommand subCommand : subCommands) {
			// The args.length test sits inside the loop, so an empty argument list matches nothing
			// and falls through to the listing.
			if (args.length > 0 && subCommand.getName().equalsIgnoreCase(args[0])) {
				if (!sender.hasPermission(subCommand.getPermissionRequired())) {
					sender.sendMessage(AdvancedMotd.PREFIX + ChatColor.RED + "You don't have permission to do this!");
				} else if (!subCommand.onExecute(sender, args)) {
					sender.sendMessage(AdvancedMotd.PREFIX + ChatColor.RED + "Usage: " + subCommand.getUsage());
				}
				// Returning true in every case keeps Bukkit from also printing the command's usage
				// text from plugin.yml.
				return true;
			}
		}
		for (SubCommand subCommand : subCommands) {
			sender.sendMessage(AdvancedMotd.PREFIX + subCommand.getUsage() + " - " + subCommand.getDescription());
		}
		return true;
	}

}
