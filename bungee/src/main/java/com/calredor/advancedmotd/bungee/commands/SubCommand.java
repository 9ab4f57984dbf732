package com.calredor.advancedmotd.bungee.commands;

import net.md_5.bungee.api.CommandSender;

/**
 * One action of a BungeeCord command, carrying its own name, usage text, description and required
 * permission alongside the code that runs it.
 */
public interface SubCommand {

    /**
     * Get name of subcommand
     * @return name
     */
    String getName();

    /**
     * Get usage of subcommand
     * @return usage
     */
    String getUsage();

    /**
     * Get description of subcommand
     * @return description
     */
    String getDescription();

    /**
     * Get permission required to execute subcommand
     * @return permission
     */
    String getPermissionRequired();

    /**
     * Runs subcommand
     * @param sender User who send command
     * @param args Command args
     * @return false if cannot run command
     */
    boolean onExecute(CommandSender sender, String[] args);

}
