/*
 * Builds and dispatches the farm menus whose labels live in LogoutAction.menuTexts. Each perform
 * first rewrites the product and supply label rows from the farm's current stock. It then acts on
 * its page and choice: it opens a submenu through buildMenu, runs a farm action, or returns.
 * buildMenu turns one label row into menu items whose actions are new MenuBuilder instances for a
 * target page, so selecting an entry creates the next step of the chain. menuTexts and supplyIds
 * are shared static state written by perform and read by buildMenu.
 */
package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * Each instance stands for one menu entry, a (page, choice) pair; perform refreshes the stock labels
 * and then acts on that pair.
 */
final class MenuBuilder implements Action {
    /**
     * Passed on to every MenuBuilder that buildMenu creates. Its accountIds[1] is compared with
     * plot owners in the choice-0 plot action.
     */
    private Farm farm;
    public int page;
    public int choice;

    public final void perform() {
        // Labels are rebuilt from the current stock on every perform; stock below 10 gets the extra
        // suffix from menuTexts[9][5].
        for(int i = 0; i < Farm.products.size(); ++i) {
            Stock stock = (Stock)Farm.products.elementAt(i);
            // Row 6 slot i mirrors product i, so row 6 needs at least as many slots as there are
            // products.
            LogoutAction.menuTexts[6][i] = stock.name + " (" + stock.quantity + ")"
                    + (stock.quantity < 10 ? LogoutAction.menuTexts[9][5] : "");
        }

        for(int i = 0; i < Farm.supplies.size(); ++i) {
            Stock stock = (Stock)Farm.supplies.elementAt(i);
            ItemInfo info = Farm.getItemInfo(stock.itemId);
            LogoutAction.menuTexts[7][i] = info.name + " (" + stock.quantity + ")"
                    + (stock.quantity < 10 ? LogoutAction.menuTexts[9][5] : "");
            // Row 11 keeps the bare supply names in supply order. The plot action below relies on
            // this, so index j there addresses both the name and the Stock.
            LogoutAction.menuTexts[11][i] = info.name;

            // supplyIds[j] gets the item id of the supply whose name equals menuTexts[10][j].
            for(int j = 0; j < LogoutAction.menuTexts[10].length; ++j) {
                // If several supplies share a name, the later one wins. Slots whose name matches
                // no supply keep their previous id.
                if (info.name.equals(LogoutAction.menuTexts[10][j])) {
                    LogoutAction.supplyIds[j] = stock.itemId;
                }
            }
        }

        // Page 3 leaves this block through the label and reaches the final choice switch. Page 2,
        // and page 1 with a choice above 6, fall through to the choice switch after the page
        // switch.
        farmActions: {
            switch(this.page) {
                case 1:
                    // Choices 0 to 3 open rows 1, 2, 7 and 8 with entries for pages 2, 3, 8 and 9.
                    // For example, choice 2 builds row 7, the supply labels, and its entries carry
                    // page 8.
                    switch(this.choice) {
                        case 0:
                            this.buildMenu(this.page, this.page + 1, 2);
                            return;
                        case 1:
                            this.buildMenu(this.page + 1, this.page + 2, 2);
                            return;
                        case 2:
                            this.buildMenu(this.page + 6, this.page + 7, 2);
                            return;
                        case 3:
                            this.buildMenu(this.page + 7, this.page + 8, 2);
                            return;
                        case 4:
                            PlayerMenu.open();
                            return;
                        case 5:
                            LogoutAction.confirmLogout();
                            return;
                        case 6:
                            Farm.leave();
                            return;
                        default:
                            break;
                    }
                    break;
                case 2:
                    break;
                case 3:
                    break farmActions;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    // Pages 4 to 8 do nothing beyond the label refresh above.
                    return;
                case 9:
                    switch(this.choice) {
                        case 0:
                        case 1:
                            // Page 9 shows only its first two labels as alerts; other choices are
                            // ignored.
                            GameCanvas.alert(LogoutAction.menuTexts[this.page][this.choice]);
                            break;
                        default:
                            break;
                    }
                    return;
                default:
                    // Any other page, including 0 and pages above 9, builds its own row with
                    // entries for the next page and passes the page number as back mode. For
                    // example, page 0 builds row 0 with entries for page 1 and no back entry.
                    this.buildMenu(this.page, this.page + 1, this.page);
                    return;
            }

            switch(this.choice) {
                case 0:
                    // Choice 0 walks every plot. For each plot with state -1, not owned by
                    // accountIds[1], and with a growth stage below 6, it applies the supply named
                    // menuTexts[10][12] and then the one named menuTexts[10][13].
                    for(int i = 0; i < Farm.plots.size(); ++i) {
                        Plot plot = (Plot)Farm.plots.elementAt(i);
                        if (plot.state == -1 && plot.ownerId != this.farm.accountIds[1] && plot.state != 1 && plot.growthStage < 6) {
                            int j = 0;
                            // This loop stops at the first supply named menuTexts[10][12]. A
                            // quantity of 0 or less reports that supply and ends the whole action,
                            // leaving later plots untouched. If no supply matches, nothing is
                            // applied here.
                            while(j < Farm.supplies.size()) {
                                if (!LogoutAction.menuTexts[11][j].equals(LogoutAction.menuTexts[10][12])) {
                                    ++j;
                                    continue;
                                }

                                Stock stock = (Stock)Farm.supplies.elementAt(j);
                                if (stock.quantity <= 0) {
                                    LogoutAction.showOutOfStock(LogoutAction.menuTexts[11][j]);
                                    return;
                                }

                                // Sends the farm id, the plot's index in Farm.plots and the
                                // stock's item id.
                                FarmService.getInstance().useItem(Farm.farmId, i, stock.itemId);
                                break;
                            }

                            for(int k = 0; k < Farm.supplies.size(); ++k) {
                                if (LogoutAction.menuTexts[11][k].equals(LogoutAction.menuTexts[10][13])) {
                                    Stock stock = (Stock)Farm.supplies.elementAt(k);
                                    if (stock.quantity > 0) {
                                        FarmService.getInstance().useItem(Farm.farmId, i, stock.itemId);
                                        break;
                                    }

                                    // Running out of the second supply also ends the whole action,
                                    // even when the first supply was already used on this plot.
                                    LogoutAction.showOutOfStock(LogoutAction.menuTexts[11][k]);
                                    return;
                                }
                            }
                        }
                    }
                    return;
                // From page 2, choice 1 opens row 3 with entries for page 4, choice 3 opens row 4
                // for page 5, and choice 4 opens row 6, the product labels, for page 7. Page 1
                // only reaches this switch with choices above 6, which do nothing.
                case 1:
                    this.buildMenu(this.page + 1, this.page + 2, 1);
                    return;
                case 2:
                    return;
                case 3:
                    this.buildMenu(this.page + 2, this.page + 3, 1);
                    return;
                case 4:
                    this.buildMenu(this.page + 4, this.page + 5, 1);
                    return;
                default:
                    break;
            }
        }

        // Reached only for page 3: choice 1 opens row 5 with entries for page 6, and other choices
        // do nothing.
        switch(this.choice) {
            case 0:
                return;
            case 1:
                this.buildMenu(this.page + 2, this.page + 3, 1);
                return;
            default:
                break;
        }
    }

    /**
     * Each entry keeps its column index as choice, so empty labels leave gaps rather than
     * renumbering. For example, the row ["A", "", "B"] yields entries with choices 0 and 2.
     */
    public void buildMenu(int source, int target, int backMode) {
        Vector items = new Vector();

        for(int i = 0; i < LogoutAction.menuTexts[source].length; ++i) {
            if (!"".equals(LogoutAction.menuTexts[source][i])) {
                items.addElement(new MenuItem(LogoutAction.menuTexts[source][i], new MenuBuilder(this.farm, target, i)));
            }
        }

        // backMode is also passed to the menu's show call; any non-zero value adds a back entry.
        if (backMode != 0) {
            // pick the parent page for the back entry
            int backPage = 0;
            int backChoice = 0;
            // The back entry reopens the menu one level up. Targets 4, 5 and 7 come from page 2
            // rows, so they go back to page 1 choice 0, which rebuilds row 1. Target 6 comes from
            // page 3, so it goes back to page 1 choice 1, which rebuilds row 2. Any other target
            // returns to page 0, which rebuilds row 0.
            switch(target) {
                case 4:
                case 5:
                case 7:
                    backPage = 1;
                    break;
                case 6:
                    backPage = 1;
                    backChoice = 1;
                    break;
                default:
                    break;
            }

            items.addElement(new MenuItem("Trở lại", new MenuBuilder(this.farm, backPage, backChoice)));
        }

        GameCanvas.menu.show(items, backMode);
    }

    MenuBuilder(Farm farm, int page, int choice) {
        this.farm = farm;
        this.page = page;
        this.choice = choice;
    }

    /**
     * Leaves page and choice at 0, so perform reaches the default page branch and builds row 0
     * with entries for page 1 and no back entry.
     */
    MenuBuilder(Farm farm) {
        this.farm = farm;
    }
}
