/*
 * Paints a player's info panel as the icon of a menu entry. The player figure and optional pet sit
 * centred near the top, followed by a name line, two bonus lines labelled by Strings.statLabels[0]
 * and [1], a status line and a farm account line. The lines are stacked at a fixed line height.
 * Each optional bonus line advances lineY only when drawn, so later lines move up when it is
 * skipped.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

final class PlayerInfoPanel extends MenuItem {
    private final Player player;
    private final Pet pet;
    private final Marquee status;

    public final void paintIcon(Graphics graphics, int x, int y) {
        this.player.draw(graphics, InventoryScreen.width / 2, 37 * ScreenInfo.scale, false);
        if (this.pet != null) {
            this.pet.draw(graphics, InventoryScreen.width / 2 + 15 * ScreenInfo.scale, 37 * ScreenInfo.scale, this.player.facing);
        }

        int lineY = 40 * ScreenInfo.scale;
        int lineHeight = 15 * ScreenInfo.scale;
        GameCanvas.font.drawString(graphics, "Tên: " + this.player.label, 5, lineY, 0);
        // For the local player, the first bonus line comes from GameMidlet.stats and always shows
        // the percent with a % sign. For any other player it comes from the player's own fields,
        // and the percent part is left off when it is 0.
        if (this.player.id == GameMidlet.player.id) {
            if (GameMidlet.stats.bonus > 0 || GameMidlet.stats.bonusPercent > 0) {
                GameCanvas.font.drawString(graphics, Strings.statLabels[0] + GameMidlet.stats.bonus + " + " + GameMidlet.stats.bonusPercent + "%", 5, lineY += lineHeight, 0);
            }
        } else if (this.player.attackBonus > 0 || this.player.attackPercent > 0) {
            GameCanvas.font.drawString(graphics, Strings.statLabels[0] + this.player.attackBonus + " + " + (this.player.attackPercent > 0 ? this.player.attackPercent + "%" : ""), 5, lineY += lineHeight, 0);
        }

        if (this.player.defenseBonus > 0 || this.player.defensePercent > 0) {
            GameCanvas.font.drawString(graphics, Strings.statLabels[1] + this.player.defenseBonus + " + " + (this.player.defensePercent > 0 ? this.player.defensePercent + "%" : ""), 5, lineY += lineHeight, 0);
        }

        // long status text scrolls horizontally
        int offset = 0;
        // Scrolling starts only when the text is wider than 125 * scale. The offset is used only
        // while it is non-negative; a negative offset draws the text unshifted.
        if (this.status.textWidth > 125 * ScreenInfo.scale) {
            this.status.scroll(100 * ScreenInfo.scale);
            if (this.status.offset >= 0) {
                offset = this.status.offset;
            }
        }

        int statusY = lineY + lineHeight;
        GameCanvas.font.drawString(graphics, this.status.text, 5 - offset, statusY, 0);
        // accounts[1] equal to -1 hides the farm account line.
        if (this.player.accounts[1] != -1) {
            GameCanvas.font.drawString(graphics, "TK Nông trại: " + GameCanvas.formatMoney(this.player.accounts[1]) + "$", 5, statusY + lineHeight, 0);
        }

    }

    PlayerInfoPanel(String label, Action action, Player player, Pet pet, Marquee status) {
        super(label, action);
        this.player = player;
        this.pet = pet;
        this.status = status;
    }
}
