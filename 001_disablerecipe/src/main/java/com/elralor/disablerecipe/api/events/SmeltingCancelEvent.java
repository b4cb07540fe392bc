/*
 * Bundles the matched limitation with the player for listeners to read. Bukkit finds those
 * listeners through the static getHandlerList, and getHandlers returns that same list, so both
 * must stay bound to the one static field.
 */
package com.elralor.disablerecipe.api.events;

import com.elralor.disablerecipe.api.objects.Limitations;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called after DisableRecipe cancels a player's smelting, with the limitation that matched.
 */
public class SmeltingCancelEvent extends Event {

    /**
     * One list per event class, shared by every instance.
     */
    private static final HandlerList handlers = new HandlerList();
    private final Limitations limitation;
    private final Player player;

    public SmeltingCancelEvent(Limitations limitation, Player player) {
        this.limitation = limitation;
        this.player = player;
    }

    public Limitations getLimitation() {
        return this.limitation;
    }

    public Player getPlayer() {
        return this.player;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
