/*
 * Subcommand that joins its arguments into a new player count message, stores it in the shared
 * config, then writes it to disk and reloads it.
 */
package com.calredor.advancedmotd.commands.subcommands;

import com.calredor.advancedmotd.AdvancedMotd;
import com.calredor.advancedmotd.commands.SubCommand;

import org.bukkit.command.CommandSender;

public class SetPlayerCountMessageCommand implements SubCommand {

	@Override
	public String getName() {
		return "setplayercountmessage";
	}

	@Override
	public String getUsage() {
		return "/AdvancedMotd setPlayerCountMessage <Message>";
	}

	@Override
	public String getDescription() {
		return "Change the player count message.";
	}

	@Override
	public String getPermissionRequired() {
		// The permission is built from the name, giving "advancedmotd.cmd.setplayercountmessage".
		return "advancedmotd.cmd." + getName();
	}

	@Override
	public boolean onExecute(CommandSender sender, String[] args) {
        
		// args[0] is skipped, so at least one word of message is needed; otherwise false is
		// returned.
		if (args.length >= 2){
			String message = "";
			for (int i = 1; i < args.length; i++){
				message += args[i] + " ";
			}
			// Each word appends a space, so the trailing one is cut: {"x","Hello","world"} gives
			// "Hello world".
			if (message.substring(message.length()-1).equals(" ")){
				message = message.substring(0, message.length()-1);
			}
			// The change is saved to config.yml and then read back, so later pings use the file's
			// contents.
			AdvancedMotd.config.setPlayerCountMessage(message);
			AdvancedMotd.config.save();
			AdvancedMotd.config.reload();
			return true;
		}
		
		return false;
	
	}

}
