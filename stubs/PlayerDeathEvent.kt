// Bukkit API and server stand-in.
package org.bukkit.event.entity

import org.bukkit.command.CommandSender
import org.bukkit.inventory.ItemStack

class PlayerDeathEvent(val entity: CommandSender, val drops: MutableList<ItemStack>)
