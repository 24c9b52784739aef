/*
 * Decides how shopping cart lines are matched and merged when a detail list is rebuilt, with a
 * non-blank line key marking a line as existing. markExisting gives every line a random key, keys
 * and restoreKeys carry those keys across by list position, and pricingItems keeps only the
 * keyless lines. sameLine and the sameProduct and sameUnit checks define line equality, and
 * options uses them to merge candidate lines with existing ones. options returns candidates that
 * borrow stock fields from an existing line of the same product, followed by copies of existing
 * lines that no candidate covers.
 */
package com.garsavel.merchantassistant.ui.helper;

import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class ShoppingCartLineRule {

    public static final String EXTRA_LINE_KEYS = "shopping_cart_line_keys";

    private ShoppingCartLineRule() {
    }

    /**
     * Turns the checked clone failure into an unchecked exception, so options can copy lines
     * without declaring it.
     */
    private static DetailBean copyOf(DetailBean item) {
        try {
            return item.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException("Unable to copy cart line", e);
        }
    }

    /**
     * True only when the flag is on and the branch id equals one of the two listed codes exactly;
     * a null branch id gives false.
     */
    public static boolean isEnabled(boolean flagEnabled, String branchId) {
        return flagEnabled && ("YH".equals(branchId) || "DS".equals(branchId));
    }

    /**
     * A key that is blank or only whitespace counts as absent, so such a line is treated as
     * editable.
     */
    public static boolean isExisting(DetailBean item) {
        return item != null && !text(item.getShoppingCartLineKey()).isEmpty();
    }

    /**
     * Keys are returned in list order, nulls included, so that restoreKeys can put them back by
     * index on a list of the same size.
     */
    public static ArrayList<String> keys(List<DetailBean> data) {
        ArrayList<String> lineKeys = new ArrayList<>();
        for (DetailBean item : data) {
            lineKeys.add(item.getShoppingCartLineKey());
        }
        return lineKeys;
    }

    /**
     * Overwrites any key a line already had, so afterwards isExisting is true for every line.
     */
    public static void markExisting(List<DetailBean> data) {
        for (DetailBean item : data) {
            item.setShoppingCartLineKey(UUID.randomUUID().toString());
        }
    }

    public static List<DetailBean> options(List<DetailBean> existing, List<DetailBean> candidates) {
        return options(existing, candidates, false);
    }

    public static List<DetailBean> pricingItems(List<DetailBean> data) {
        ArrayList<DetailBean> items = new ArrayList<>();
        for (DetailBean item : data) {
            if (!isExisting(item)) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * A null key list leaves the lines untouched; otherwise key i goes to line i, so 3 lines with
     * 2 keys throw rather than being partly restored.
     */
    public static void restoreKeys(List<DetailBean> data, List<String> lineKeys) {
        if (lineKeys == null) {
            return;
        }
        if (data.size() != lineKeys.size()) {
            throw new IllegalArgumentException("Cart line key count mismatch");
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setShoppingCartLineKey(lineKeys.get(i));
        }
    }

    /**
     * Two keyless lines match by unit, and two keyed lines need the same product and identical
     * keys, compared untrimmed. A keyed line never matches a keyless one.
     */
    public static boolean sameLine(DetailBean already, DetailBean candidate) {
        if (already == null || candidate == null) {
            return false;
        }
        boolean alreadyEditable = !isExisting(already);
        boolean candidateEditable = !isExisting(candidate);
        if (alreadyEditable && candidateEditable) {
            return sameUnit(already, candidate);
        }
        return isExisting(already)
                && isExisting(candidate)
                && sameProduct(already, candidate)
                && already.getShoppingCartLineKey().equals(candidate.getShoppingCartLineKey());
    }

    /**
     * A blank item id on the first argument never matches, even when the other id is blank too;
     * ids are compared after trimming.
     */
    public static boolean sameProduct(DetailBean already, DetailBean candidate) {
        return already != null
                && candidate != null
                && !text(already.getItemId()).isEmpty()
                && text(already.getItemId()).equals(text(candidate.getItemId()));
    }

    /**
     * Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0; a blank spec number
     * reads as "0", so null and "0" match.
     */
    public static boolean sameUnit(DetailBean already, DetailBean candidate) {
        return sameProduct(already, candidate)
                && text(already.getItemSubno()).equals(text(candidate.getItemSubno()))
                && text(already.getUnitNo()).equals(text(candidate.getUnitNo()))
                && Double.compare(already.getUnitFactor(), candidate.getUnitFactor()) == 0
                && Double.compare(already.getPsSpec(), candidate.getPsSpec()) == 0
                && specNo(already).equals(specNo(candidate));
    }

    private static String specNo(DetailBean item) {
        String specNo = text(item.getPsSpecNo());
        return specNo.isEmpty() ? "0" : specNo;
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    public static List<DetailBean> options(List<DetailBean> existing, List<DetailBean> candidates, boolean supportsMultiStage) {
        ArrayList<DetailBean> merged = new ArrayList<>();
        // In multi-stage mode this collects the products that have an existing line with a
        // multiple unit above 1; candidates for those products are then skipped entirely.
        HashSet<String> multiStageProductIds = new HashSet<>();
        if (supportsMultiStage) {
            for (DetailBean item : existing) {
                if (item.getMultipleUnit() > 1 && !text(item.getItemId()).isEmpty()) {
                    multiStageProductIds.add(text(item.getItemId()));
                }
            }
        }
        for (DetailBean candidate : candidates) {
            if (multiStageProductIds.contains(text(candidate.getItemId()))) {
                continue;
            }
            // The first existing line of the same product supplies stock, type and fresh flag. A
            // candidate with no such line is dropped.
            DetailBean source = null;
            for (DetailBean item : existing) {
                if (sameProduct(candidate, item)) {
                    source = item;
                    break;
                }
            }
            if (source != null) {
                DetailBean option = copyOf(candidate);
                option.setDCStockQty(source.getDCStockQty());
                option.setStockQty(source.getStockQty());
                option.setItemType(source.getItemType());
                option.setFreshFlag(source.getFreshFlag());
                // Candidate copies are reset to a single unit in multi-stage mode.
                if (supportsMultiStage) {
                    option.setMultipleUnit(1L);
                }
                merged.add(option);
            }
        }
        for (DetailBean item : existing) {
            // Existing single-unit lines of a multi-stage product are left out, while their
            // multi-unit lines go on to the checks below.
            if (item.getMultipleUnit() <= 1 && multiStageProductIds.contains(text(item.getItemId()))) {
                continue;
            }
            boolean covered = false;
            for (DetailBean candidate : candidates) {
                // An existing line is covered once some candidate matches its unit, except that in
                // multi-stage mode a multi-unit line is never covered and so is kept.
                if (sameUnit(candidate, item)) {
                    if (supportsMultiStage && item.getMultipleUnit() > 1) {
                        continue;
                    }
                    covered = true;
                    break;
                }
            }
            // Also skipped when the merged list already holds a keyless option with the same unit
            // and the same multiple unit.
            boolean alreadyOwned = false;
            for (DetailBean option : merged) {
                if (!isExisting(option)
                        && sameUnit(option, item)
                        && option.getMultipleUnit() == item.getMultipleUnit()) {
                    alreadyOwned = true;
                    break;
                }
            }
            if (!covered && !alreadyOwned) {
                // The copy keeps the merged list from sharing line objects with the existing list.
                merged.add(copyOf(item));
            }
        }
        return merged;
    }
}
