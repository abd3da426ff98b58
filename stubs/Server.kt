// Bukkit API and server stand-in.
package org.bukkit.plugin.java

import java.io.File
import java.util.logging.Logger
import org.bukkit.Material
import org.bukkit.command.*
import org.bukkit.event.*
import org.bukkit.event.entity.PlayerDeathEvent
import org.bukkit.inventory.ItemStack
import org.yaml.snakeyaml.Yaml

class Configuration(private val values: Map<*, *>?) {
    /**
     * Only entries that are already Int are kept here, whereas Bukkit's getIntegerList also
     * converts numeric strings and other numbers.
     */
    fun getIntegerList(key: String) = (values?.get(key) as? List<*>).orEmpty().filterIsInstance<Int>()
}

abstract class JavaPlugin {
    val server = Server(this)
    lateinit var name: String
    private val file get() = File("plugins/$name/config.yml")
    private var config: Configuration? = null

    open fun onEnable() {}

    open fun onDisable() {}

    open fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>) = false

    fun getConfig() = config ?: reloadConfig()

    fun reloadConfig() = Configuration(Yaml().load(file.readText())).also { config = it }

    fun saveDefaultConfig() {
        if (!file.exists()) {
            file.parentFile.mkdirs()
            file.writeBytes(javaClass.getResource("/config.yml")!!.readBytes())
        }
    }
}

class Server(private val plugin: JavaPlugin) {
    val logger = Logger.getLogger("Server")
    val pluginManager get() = this
    private val listeners = mutableListOf<Listener>()

    fun registerEvents(listener: Listener, plugin: JavaPlugin) = listeners.add(listener)

    fun kill(player: CommandSender): String {
        val event = PlayerDeathEvent(player, Material.entries.map(::ItemStack).toMutableList())
        for (listener in listeners) for (method in listener.javaClass.methods) {
            // Every @EventHandler method gets the death event whatever its parameter type, unlike
            // Bukkit, which calls a handler only for its own event class.
            if (method.isAnnotationPresent(EventHandler::class.java)) method.invoke(listener, event)
        }
        return "${event.drops.map { it.type }}"
    }

    fun dispatchCommand(player: CommandSender, line: String) {
        val words = line.split(" ")
        plugin.onCommand(player, Command(words[0]), words[0], words.drop(1).toTypedArray())
    }
}

fun enable(): JavaPlugin {
    val description = Yaml().load<Map<String, String>>(JavaPlugin::class.java.getResourceAsStream("/plugin.yml"))
    return (Class.forName(description["main"]).getConstructor().newInstance() as JavaPlugin).apply {
        name = description["name"]!!
        onEnable()
    }
}

fun main(args: Array<String>) {
    val plugin = enable()
    val player = CommandSender(*args)
    for (line in generateSequence(::readLine)) {
        if (line == "kill") println(plugin.server.kill(player)) else plugin.server.dispatchCommand(player, line)
    }
    plugin.onDisable()
}
