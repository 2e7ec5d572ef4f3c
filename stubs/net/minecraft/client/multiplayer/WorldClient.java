package net.minecraft.client.multiplayer;

/** Stand-in for the client world: only whether one is loaded matters here. */
public class WorldClient {
}
