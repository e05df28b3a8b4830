/*
 * Client-side container screen for the drone charger menu. It copies the world, block coordinates
 * and player from DroneChargerMenuMenu, then draws one background texture and one translated
 * label. It adds a single button whose press sends DroneChargerMenuButtonMessage with action 0 and
 * the coordinates to the server, and also runs handleButtonAction on the client with the same
 * arguments. The button is stored in the static guistate map that this screen shares with the menu
 * class.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.DroneChargerMenuButtonMessage;
import net.rensavo.cctvcraft.world.inventory.DroneChargerMenuMenu;

public class DroneChargerMenuScreen extends AbstractContainerScreen<DroneChargerMenuMenu> {
    /**
     * This is the same static map object as DroneChargerMenuMenu.guistate, so every instance of
     * this screen and of the menu shares it, and entries put here outlive the screen.
     */
    private final static HashMap<String, Object> guistate = DroneChargerMenuMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    Button button_set_drone_home;

    /**
     * The constructor only copies state from the container. The values 176 and 60 stored in
     * f_97726_ and f_97727_ are read back in m_7286_ as the drawn size.
     */
    public DroneChargerMenuScreen(DroneChargerMenuMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        this.f_97726_ = 176;
        this.f_97727_ = 60;
    }
    
    private static final ResourceLocation texture = new ResourceLocation("cctvcraft:textures/screens/drone_charger_menu.png");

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
        // f_97726_ and f_97727_ are passed in both size argument pairs, so the image is drawn once
        // at offset f_97735_, f_97736_ with the sizes set in the constructor.
        this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 is consumed here. m_6915_ runs on f_91074_, and returning true keeps the
        // superclass handler from seeing that key.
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
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.cctvcraft.drone_charger_menu.label_drone_charger"), 6, 8, -12566464);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // On a press, the handler sends action 0 with the captured x, y, z to the server, then
        // calls handleButtonAction locally with the same values and entity, so one press is
        // handled on both sides.
        button_set_drone_home = Button.m_253074_(Component.m_237115_("gui.cctvcraft.drone_charger_menu.button_set_drone_home"), e -> {
            CctvcraftMod.PACKET_HANDLER.sendToServer(new DroneChargerMenuButtonMessage(0, x, y, z));
            DroneChargerMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
        }).m_252987_(this.f_97735_ + 15, this.f_97736_ + 26, 144, 20).m_253136_();
        // HashMap.put replaces any earlier entry under this key, so after each m_7856_ call the
        // map holds the newest button.
        guistate.put("button:button_set_drone_home", button_set_drone_home);
        this.m_142416_(button_set_drone_home);
    }
}
