/*
 * Bukkit plugin entry point. Enabling it registers the death listener, stores the instance in a
 * static field that the listener uses to reach the configuration, and writes the bundled default
 * config if none exists. The ddb command's only subcommand, reload, re-reads that config for
 * senders holding ddb.reload.
 */
package com.daldero.bukkit.deathdropblacklist;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class DeathDropBlacklist extends JavaPlugin {

    public static DeathDropBlacklist ddb;

    @Override
    public void onEnable() {
        getServer().getLogger().info("DeathDropBlacklist has been enabled!");
        getServer().getPluginManager().registerEvents(new DeathListener(), this);
        // DeathListener reads the blacklist through this field on each death.
        ddb = this;
        this.saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        getServer().getLogger().info("DeathDropBlacklist has been disabled!");
    }

    /**
     * Returning true marks the command as handled, so Bukkit shows no usage text; false is
     * returned only for other command names.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("ddb")) {
            if (args.length != 1) {
                sender.sendMessage("Command does not exist.");
                return true;
            } else {
                if (args[0].equalsIgnoreCase("reload")) {
                    if (sender.hasPermission("ddb.reload")) {
                        reloadConfig();
                    } else {
                        sender.sendMessage("You do not have permission for this command.");
                    }
                } else {
                    sender.sendMessage("Command does not exist.");
                    return true;
                }
                return true;
            }
        }
        return false;
    }

}
