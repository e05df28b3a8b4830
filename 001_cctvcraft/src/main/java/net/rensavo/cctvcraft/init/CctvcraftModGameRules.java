/*
 * Declares two integer game rule keys, cctvcraftRemoteRange and cctvcraftSoundBlockDistance, as
 * shared static constants.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CctvcraftModGameRules {
	/**
	 * Each key is built once, when the class initializes, from its rule name, a category, and the
	 * number passed to m_46312_: 256 here and 32 for the sound block rule.
	 */
	public final static GameRules.Key<GameRules.IntegerValue> CCTVCRAFTREMOTERANGE = GameRules.m_46189_("cctvcraftRemoteRange", GameRules.Category.MISC, GameRules.IntegerValue.m_46312_(256));
	public final static GameRules.Key<GameRules.IntegerValue> CCTVCRAFTSOUNDBLOCKDISTANCE = GameRules.m_46189_("cctvcraftSoundBlockDistance", GameRules.Category.UPDATES, GameRules.IntegerValue.m_46312_(32));
}
