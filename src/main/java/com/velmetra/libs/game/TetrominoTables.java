/*
 * Holds fixed tables for a falling-block game, all built once in the static initializer: seven
 * piece grids keyed by letter, per-piece lists of integer pairs, the letter list, six drop
 * intervals, six tier values, ten-cell rows, a 20-row empty board and four line scores. Getters
 * return the same static objects on every call rather than copies.
 */
package com.velmetra.libs.game;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class TetrominoTables {
    public static final TetrominoTables INSTANCE = new TetrominoTables();
    public static final Map SHAPES;
    public static final Map SHAPE_ROTATIONS;
    public static final List SHAPE_NAMES;
    public static final List DROP_INTERVALS;
    public static final List TIER_VALUES;
    public static final List FULL_ROW;
    public static final List EMPTY_ROW;
    public static final List EMPTY_BOARD;
    public static final List LINE_SCORES;

    static {
        // Each shape is a list of rows, each row a list of 0/1 cells.
        Pair iShape = TuplesKt.to("I", CollectionsKt.listOf(CollectionsKt.listOf(new Integer[]{1, 1, 1, 1})));
        Pair lShape = TuplesKt.to("L", CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new Integer[]{0, 0, 1}), CollectionsKt.listOf(new Integer[]{1, 1, 1})}));
        Pair jShape = TuplesKt.to("J", CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new Integer[]{1, 0, 0}), CollectionsKt.listOf(new Integer[]{1, 1, 1})}));
        Pair zShape = TuplesKt.to("Z", CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new Integer[]{1, 1, 0}), CollectionsKt.listOf(new Integer[]{0, 1, 1})}));
        Pair sShape = TuplesKt.to("S", CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new Integer[]{0, 1, 1}), CollectionsKt.listOf(new Integer[]{1, 1, 0})}));
        Pair oShape = TuplesKt.to("O", CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new Integer[]{1, 1}), CollectionsKt.listOf(new Integer[]{1, 1})}));
        // Multi-pair mapOf keeps insertion order, so iterating SHAPES, and hence SHAPE_NAMES,
        // yields I, L, J, Z, S, O, T.
        SHAPES = MapsKt.mapOf(iShape, lShape, jShape, zShape, sShape, oShape, TuplesKt.to("T", CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new Integer[]{0, 1, 0}), CollectionsKt.listOf(new Integer[]{1, 1, 1})})));
        SHAPE_ROTATIONS = MapsKt.mapOf(TuplesKt.to("I", CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new Integer[]{-1, 1}), CollectionsKt.listOf(new Integer[]{1, -1})})), TuplesKt.to("L", CollectionsKt.listOf(CollectionsKt.listOf(new Integer[]{0, 0}))), TuplesKt.to("J", CollectionsKt.listOf(CollectionsKt.listOf(new Integer[]{0, 0}))), TuplesKt.to("Z", CollectionsKt.listOf(CollectionsKt.listOf(new Integer[]{0, 0}))), TuplesKt.to("S", CollectionsKt.listOf(CollectionsKt.listOf(new Integer[]{0, 0}))), TuplesKt.to("O", CollectionsKt.listOf(CollectionsKt.listOf(new Integer[]{0, 0}))), TuplesKt.to("T", CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new Integer[]{0, 0}), CollectionsKt.listOf(new Integer[]{1, 0}), CollectionsKt.listOf(new Integer[]{-1, 1}), CollectionsKt.listOf(new Integer[]{0, -1})})));
        SHAPE_NAMES = CollectionsKt.toList(SHAPES.keySet());
        // Six entries falling from 800 to 160, the same count as TIER_VALUES.
        DROP_INTERVALS = CollectionsKt.listOf(new Integer[]{800, 650, 500, 370, 250, 160});
        TIER_VALUES = CollectionsKt.listOf(new Integer[]{50, 60, 70, 80, 90, 100});
        // Both rows are ten cells wide, which is the row width EMPTY_BOARD is built from.
        FULL_ROW = CollectionsKt.listOf(new Integer[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1});
        EMPTY_ROW = CollectionsKt.listOf(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        // The board is 20 independent copies of an empty row.
        Iterable rows = RangesKt.until(0, 20);
        // IntRange is not a Collection, so 10 is only the initial capacity; the list grows as rows
        // are added and ends with 20.
        ArrayList board = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
        Iterator rowIterator = rows.iterator();
        while (rowIterator.hasNext()) {
            rowIterator.next();
            // toMutableList gives each row its own list, so setting a cell in one row leaves the
            // other rows and EMPTY_ROW unchanged.
            board.add(CollectionsKt.toMutableList(EMPTY_ROW));
        }
        EMPTY_BOARD = board;
        // Four values, each more than double the one before: 100, 300, 700, 1500.
        LINE_SCORES = CollectionsKt.listOf(new Integer[]{100, 300, 700, 1500});
    }

    public final List<Integer> getDropIntervals() {
        return DROP_INTERVALS;
    }

    public final List<Integer> getLineScores() {
        return LINE_SCORES;
    }

    public final List<Integer> getEmptyRow() {
        return EMPTY_ROW;
    }

    /**
     * Returns the one static board list, whose rows are mutable, so any change made through it is
     * seen by every later caller.
     */
    public final List<List<Integer>> getEmptyBoard() {
        return EMPTY_BOARD;
    }

    public final Map<String, List<List<Integer>>> getShapeRotations() {
        return SHAPE_ROTATIONS;
    }

    public final List<String> getShapeNames() {
        return SHAPE_NAMES;
    }

    public final Map<String, List<List<Integer>>> getShapes() {
        return SHAPES;
    }
}
