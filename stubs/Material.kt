// Bukkit API and server stand-in.
package org.bukkit

enum class Material(private val id: Int) {
    STONE(1), TNT(46), DIAMOND(264);

    companion object {
        @JvmStatic fun getMaterial(id: Int) = entries.find { it.id == id }
    }
}
