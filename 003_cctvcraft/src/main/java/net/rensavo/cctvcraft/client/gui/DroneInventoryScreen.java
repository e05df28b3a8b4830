/*
 * Client-side container screen for the drone inventory menu that adds no widgets of its own. It
 * copies the world, block coordinates and player from DroneInventoryMenu. It draws one background
 * texture and three translated labels, and leaves slot handling to AbstractContainerScreen. Key
 * code 256 is handled before the superclass sees any key.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.world.inventory.DroneInventoryMenu;

public class DroneInventoryScreen extends AbstractContainerScreen<DroneInventoryMenu> {
    /**
     * This is the same static map object as DroneInventoryMenu.guistate, shared by every screen
     * and menu instance. This screen never writes to it.
     */
    private final static HashMap<String, Object> guistate = DroneInventoryMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;

    public DroneInventoryScreen(DroneInventoryMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The values 176 and 166 stored in f_97726_ and f_97727_ are read back in m_7286_ as the
        // drawn size of the background.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }
    
    private static final ResourceLocation texture = new ResourceLocation("cctvcraft:textures/screens/drone_inventory.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0, texture);
        // f_97726_ and f_97727_ fill both size argument pairs, so the whole image is drawn once at
        // f_97735_, f_97736_.
        this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 calls m_6915_ on f_91074_ and returns true, so the superclass never
        // receives it. Every other key falls through to the superclass.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
    }

    @Override
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        // The three labels share one colour value and differ only in their translation key and
        // their offsets: (6,5), (6,72) and (132,5).
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.cctvcraft.drone_inventory.label_drone"), 6, 5, -12566464);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.cctvcraft.drone_inventory.label_inventory"), 6, 72, -12566464);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.cctvcraft.drone_inventory.label_ammo"), 132, 5, -12566464);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
    }
}
