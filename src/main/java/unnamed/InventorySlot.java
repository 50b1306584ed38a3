/*
 * Draws one inventory cell and, while the inventory shows details, fills the info panel for the
 * selected slot. paintIcon centres the item in the cell and draws a dark bar along its bottom. It
 * then overlays a coloured bar whose length falls as the instance's wear rises. update rebuilds
 * the info lines only for the slot whose index equals InventoryScreen.selectedIndex, reading that
 * entry fresh from the player's item list.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

/**
 * Menu entry for one inventory slot; the same index selects the entry in GameMidlet.player.items that
 * the details refer to.
 */
final class InventorySlot extends MenuItem {
    private final Item item;
    private final ItemInstance instance;
    private final int index;

    public final void paintIcon(Graphics graphics, int x, int y) {
            this.item.draw(graphics, x + InventoryScreen.cellSize / 2, y + InventoryScreen.cellSize / 2, 3);
            graphics.setColor(1);
            graphics.fillRect(x + 3, y + InventoryScreen.cellSize - 3 * ScreenInfo.scale, InventoryScreen.cellSize - 5, 2 * ScreenInfo.scale);
            // durability bar shrinks with wear
            graphics.setColor(181, 176, 13);
            // The width is (cellSize - 5) reduced by wear percent in integer math. For example,
            // cellSize 25 and wear 30 give 20 - 30*20/100 = 14 pixels, and wear 100 leaves a
            // zero-width bar.
            graphics.fillRect(x + 3, y + InventoryScreen.cellSize - 3 * ScreenInfo.scale, InventoryScreen.cellSize - 5 - this.instance.wear * (InventoryScreen.cellSize - 5) / 100, 2 * ScreenInfo.scale);
        }

    public final void update() {
            if (InventoryScreen.showingDetails) {
                if (this.index == InventoryScreen.selectedIndex) {
                    // Details come from the list entry at this slot's index rather than the
                    // instance field, so slot indexes must follow the order of
                    // GameMidlet.player.items.
                    ItemInstance selected = (ItemInstance)GameMidlet.player.items.elementAt(this.index);
                    Item selectedItem = ItemCatalog.getItem(selected.itemId);
                    InventoryScreen.clearInfo();
                    // The durability shown is 100 minus wear; for example, wear 30 shows 70%.
                    InventoryScreen.addInfoLine("Độ bền: " + (100 - selected.wear) + "%");
                    InventoryScreen.addInfoLine(selectedItem.description);
                    // note must be non-null here, since equals is called on it.
                    if (!selected.note.equals("")) {
                        InventoryScreen.addInfoLine(selected.note);
                    }

                    // A modelId of -2 adds no grade line. A non-negative id takes the grade from
                    // the catalog model. Any other negative id has the item itself cast to
                    // ItemModel for its grade.
                    if (this.item.modelId != -2) {
                        byte grade;
                        if (this.item.modelId >= 0) {
                            grade = ItemCatalog.getModel(this.item.modelId).grade;
                        } else {
                            grade = ((ItemModel)this.item).grade;
                        }

                        InventoryScreen.addInfoLine(Strings.statLabels[2] + ": " + grade);
                    }
                }

            }
        }

    InventorySlot(PlayerMenu menu, String label, Action action, Item item, ItemInstance instance, int index) {
            super(label, action);
            this.item = item;
            this.instance = instance;
            this.index = index;
        }
    }
