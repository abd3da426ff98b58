/*
 * Tests run the plugin through the stub server: enabling without a config writes an empty
 * blacklist, and each death keeps every Material except blacklisted ids, unless the victim holds
 * ddb.exempt.<id> or ddb.exempt.*.
 */
package com.daldero.bukkit.deathdropblacklist;

import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.*;
import org.junit.Test;

public class DeathDropBlacklistTest {
    Path config = Paths.get("plugins/DeathDropBlacklist/config.yml");
    CommandSender player = new CommandSender();

    @Test
    public void enableWritesTheDefaultConfig() throws Exception {
        Files.deleteIfExists(config);
        ServerKt.enable();
        assertEquals("blacklist: []\n", Files.readString(config));
    }

    @Test
    public void deathFilterAndReload() throws Exception {
        // Enabling first creates the plugin folder and default file, so the write below has a
        // directory to land in.
        ServerKt.enable();
        Files.writeString(config, "blacklist: [46, 264]");
        Server server = ServerKt.enable().getServer();
        assertEquals("[STONE]", server.kill(player));
        assertEquals("[STONE, TNT]", server.kill(new CommandSender("ddb.exempt.46")));
        assertEquals("[STONE, TNT, DIAMOND]", server.kill(new CommandSender("ddb.exempt.*")));
        Files.writeString(config, "blacklist: [1]");
        // A sender without ddb.reload leaves the loaded blacklist in place, as the next kill
        // shows.
        server.dispatchCommand(player, "ddb reload");
        assertEquals("[STONE]", server.kill(player));
        server.dispatchCommand(new CommandSender("ddb.reload"), "ddb reload");
        assertEquals("[TNT, DIAMOND]", server.kill(player));
    }
}
