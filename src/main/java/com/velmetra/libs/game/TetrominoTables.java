package com.velmetra.libs.game;

import com.velmetra.libs.collections.IntIterator;
import com.velmetra.libs.collections.Iterables;
import com.velmetra.libs.collections.Lists;
import com.velmetra.libs.collections.Maps;
import com.velmetra.libs.collections.SingletonLists;
import com.velmetra.libs.tuples.Pair;
import com.velmetra.libs.tuples.Tuples;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt___CollectionsKt;

/**
 * Fixed game tables, built once in the static block; every getter returns the same shared object,
 * so callers see one instance.
 */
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
        Pair iShape = Tuples.pair("I", SingletonLists.listOf(Lists.listOf(new Integer[]{1, 1, 1, 1})));
        Pair lShape = Tuples.pair("L", Lists.listOf(new List[]{Lists.listOf(new Integer[]{0, 0, 1}), Lists.listOf(new Integer[]{1, 1, 1})}));
        Pair jShape = Tuples.pair("J", Lists.listOf(new List[]{Lists.listOf(new Integer[]{1, 0, 0}), Lists.listOf(new Integer[]{1, 1, 1})}));
        Pair zShape = Tuples.pair("Z", Lists.listOf(new List[]{Lists.listOf(new Integer[]{1, 1, 0}), Lists.listOf(new Integer[]{0, 1, 1})}));
        Pair sShape = Tuples.pair("S", Lists.listOf(new List[]{Lists.listOf(new Integer[]{0, 1, 1}), Lists.listOf(new Integer[]{1, 1, 0})}));
        Pair oShape = Tuples.pair("O", Lists.listOf(new List[]{Lists.listOf(new Integer[]{1, 1}), Lists.listOf(new Integer[]{1, 1})}));
        List tTopRow = Lists.listOf(new Integer[]{0, 1, 0});
        SHAPES = Maps.mapOf(iShape, lShape, jShape, zShape, sShape, oShape, Tuples.pair("T", Lists.listOf(new List[]{tTopRow, Lists.listOf(new Integer[]{1, 1, 1})})));
        SHAPE_ROTATIONS = Maps.mapOf(Tuples.pair("I", Lists.listOf(new List[]{Lists.listOf(new Integer[]{-1, 1}), Lists.listOf(new Integer[]{1, -1})})), Tuples.pair("L", SingletonLists.listOf(Lists.listOf(new Integer[]{0, 0}))), Tuples.pair("J", SingletonLists.listOf(Lists.listOf(new Integer[]{0, 0}))), Tuples.pair("Z", SingletonLists.listOf(Lists.listOf(new Integer[]{0, 0}))), Tuples.pair("S", SingletonLists.listOf(Lists.listOf(new Integer[]{0, 0}))), Tuples.pair("O", SingletonLists.listOf(Lists.listOf(new Integer[]{0, 0}))), Tuples.pair("T", Lists.listOf(new List[]{Lists.listOf(new Integer[]{0, 0}), Lists.listOf(new Integer[]{1, 0}), Lists.listOf(new Integer[]{-1, 1}), Lists.listOf(new Integer[]{0, -1})})));
        // Names are taken from the SHAPES key set, so adding a shape there is enough.
        SHAPE_NAMES = CollectionsKt___CollectionsKt.P(SHAPES.keySet());
        // Both lists have six entries. Intervals shrink from 800 to 160, while tier values rise by
        // 10 per step.
        DROP_INTERVALS = Lists.listOf(new Integer[]{800, 650, 500, 370, 250, 160});
        TIER_VALUES = Lists.listOf(new Integer[]{50, 60, 70, 80, 90, 100});
        // Rows are 10 cells wide; FULL_ROW and EMPTY_ROW must keep the same length.
        FULL_ROW = Lists.listOf(new Integer[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1});
        EMPTY_ROW = Lists.listOf(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        // The board is 20 independent copies of an empty row.
        Iterable rows = kotlin.ranges.a.i(0, 20);
        ArrayList board = new ArrayList(Iterables.collectionSizeOrDefault(rows, 10));
        Iterator rowIterator = rows.iterator();
        while (rowIterator.hasNext()) {
            ((IntIterator) rowIterator).nextInt();
            board.add(CollectionsKt___CollectionsKt.R(EMPTY_ROW));
        }
        EMPTY_BOARD = board;
        // Four entries, growing faster than linearly: 100, 300, 700, 1500.
        LINE_SCORES = Lists.listOf(new Integer[]{100, 300, 700, 1500});
    }

    public final List getDropIntervals() {
        return DROP_INTERVALS;
    }

    public final List getLineScores() {
        return LINE_SCORES;
    }

    public final List getEmptyRow() {
        return EMPTY_ROW;
    }

    public final List getEmptyBoard() {
        return EMPTY_BOARD;
    }

    public final Map getShapeRotations() {
        return SHAPE_ROTATIONS;
    }

    public final List getShapeNames() {
        return SHAPE_NAMES;
    }

    public final Map getShapes() {
        return SHAPES;
    }
}
