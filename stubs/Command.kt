// Bukkit API and server stand-in.
package org.bukkit.command

class Command(val name: String)

class CommandSender(private vararg val nodes: String) {
    fun hasPermission(node: String) = node in nodes

    fun sendMessage(message: String) = println(message)
}
