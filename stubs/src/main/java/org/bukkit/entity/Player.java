// Stand-in for the Bukkit API, which no registry here serves: a player on the server, driven from the console.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    private final Server server;
    private final String name;
    private final boolean playedBefore;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private Location location;
    public String displayName;

    public Player(Server server, String name, boolean playedBefore) {
        this.server = server;
        this.name = name;
        this.playedBefore = playedBefore;
        this.displayName = name;
        this.location = new Location(server.world, 0, 64, 0, 0, 0);
    }

    public String getName() {
        return name;
    }

    /** As on an offline-mode server, the same name gives the same UUID. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        server.print("[display name] ", name + " is shown as " + displayName);
    }

    @Override
    public void sendMessage(String message) {
        server.print("[to " + name + "] ", message);
    }

    /** The permissions a plug-in makes belong to operators. */
    public boolean hasPermission(String permission) {
        return server.isOp(name);
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    /** Walks from the eyes along the view until a block other than AIR, or the AIR block at the end. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        Block block = null;
        for (double step = 0; step <= maxDistance; step += 0.05) {
            block = getWorld().getBlockAt((int) Math.floor(location.getX() + dx * step),
                    (int) Math.floor(location.getY() + 1.62 + dy * step), (int) Math.floor(location.getZ() + dz * step));
            if (block.getType() != Material.AIR) {
                break;
            }
        }
        return block;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return server.world;
    }

    public boolean teleport(Location location) {
        this.location = location;
        server.print("[teleport] ", name + " to " + location);
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Player getPlayer() {
        return this;
    }
}
