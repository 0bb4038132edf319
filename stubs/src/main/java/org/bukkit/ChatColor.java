// Stand-in for the Bukkit API, which no registry here serves: chat colours, each the section sign and its code.
package org.bukkit;

public enum ChatColor {
    GRAY('7'), WHITE('f'), GREEN('a'), GOLD('6'), RED('c'), YELLOW('e'), BOLD('l'), DARK_RED('4'), AQUA('b'),
    DARK_AQUA('3');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
