/*
 * Strips blacklisted items from a dying player's drops. Material ids come from the config's
 * blacklist list, which is read again on each death so a reload applies at once. A player with
 * ddb.exempt.* keeps every item, and ddb.exempt.<id> spares just the stacks of that id.
 */
package com.daldero.bukkit.deathdropblacklist;

import java.util.Iterator;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class DeathListener implements Listener {

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent event) {
        if (!event.getEntity().hasPermission("ddb.exempt.*")) {
            for (int i : DeathDropBlacklist.ddb.getConfig().getIntegerList("blacklist")) {
                if (!event.getEntity().hasPermission("ddb.exempt." + i)) {
                    // Remove every dropped stack of the blacklisted material, whatever its amount
                    Material material = Material.getMaterial(i);
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that removing from the list inside a for-each loop would raise.
                    Iterator<ItemStack> drops = event.getDrops().iterator();
                    while (drops.hasNext()) {
                        ItemStack drop = drops.next();
                        if (drop != null && drop.getType() == material) {
                            drops.remove();
                        }
                    }
                }
            }
        }
    }
}
