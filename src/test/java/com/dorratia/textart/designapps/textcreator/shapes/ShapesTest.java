/*
 * Checks the shapes' hit test and the registry that hands shapes out. Each shape is placed with
 * setOffset and then asked through containsRect whether a rectangle in the same coordinates lies
 * fully inside its outline. Each test pairs rectangles that fit with near copies that cross an
 * edge, a gap or the box. The registry test walks every index and checks that each outline is
 * non-empty and has the kind of its group.
 */
package com.dorratia.textart.designapps.textcreator.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratia.textart.designapps.textcreator.letters.LetterA;
import com.dorratia.textart.designapps.textcreator.love.LoveShape1;

import org.junit.Test;

public class ShapesTest {

    @Test
    public void letterAHoldsRectsInItsStrokesOnlyWhereTheOffsetPutsIt() {
        ShapeElement letter = new LetterA();
        // The rectangles below are in offset coordinates, so x from 510 to 690 is 10 to 190 from
        // the letter's own origin.
        letter.setOffset(500, 300);
        assertTrue(letter.containsRect(510, 1120, 690, 1490));  // left leg
        assertFalse(letter.containsRect(830, 720, 1170, 880));  // the hole
        assertFalse(letter.containsRect(600, 1120, 800, 1490)); // leg and gap
        assertFalse(letter.containsRect(450, 1120, 690, 1490)); // out of the box
        // Moving the letter back to the origin makes the same rectangle fail, so containsRect
        // takes the offset into account.
        letter.setOffset(0, 0);
        assertFalse(letter.containsRect(510, 1120, 690, 1490));
    }

    @Test
    public void heartRefusesTheNotchAndRectsPastTheTip() {
        ShapeElement heart = new LoveShape1();
        heart.setOffset(1000, 2000);
        assertTrue(heart.containsRect(1250, 2320, 1950, 2590));
        assertFalse(heart.containsRect(1510, 2010, 1690, 2090));
        assertTrue(heart.containsRect(1400, 3010, 1800, 3090));
        // This is the accepted rectangle above widened by 50 on the left, and it now fails.
        assertFalse(heart.containsRect(1350, 3010, 1790, 3090));
    }

    @Test
    public void circleRefusesItsCornersAndEdgeWithANegativeOffset() {
        ShapeElement circle = new CircleShape();
        circle.setOffset(-300, 50);
        assertTrue(circle.containsRect(-150, 500, 950, 1000));
        // This is the top-left corner of the box at the offset, which the round outline leaves
        // out.
        assertFalse(circle.containsRect(-300, 50, 0, 350));
        assertTrue(circle.containsRect(-300, 650, 0, 750));
        // This is the accepted edge rectangle moved 50 past the left edge.
        assertFalse(circle.containsRect(-350, 650, 0, 750));
        // A rectangle of zero width is refused.
        assertFalse(circle.containsRect(-100, 650, -100, 750));
    }

    @Test
    public void everyRegistryIndexHasAnOutlineOfItsGroup() {
        // Group g covers the indexes from firstIndexOfGroup[g] up to, but not including,
        // firstIndexOfGroup[g + 1], so the extra last entry, 173, closes the final group. For
        // example, 27 to 36 must all be kind 2 and 74 to 76 kind 0.
        int[] firstIndexOfGroup = {0, 1, 27, 37, 52, 74, 77, 102, 173};
        int[] kindOfGroup = {0, 1, 2, 3, 4, 0, 5, 6};
        assertEquals(173, ShapeRegistry.getNames().length);
        for (int group = 0; group < kindOfGroup.length; group++) {
            for (int index = firstIndexOfGroup[group]; index < firstIndexOfGroup[group + 1]; index++) {
                ShapeElement shape = ShapeRegistry.get(index);
                assertTrue("index " + index, shape.getPointCount() > 0 && shape.getWidth() > 0 && shape.getHeight() > 0);
                assertEquals("index " + index, kindOfGroup[group], shape.getKind());
            }
        }
    }
}
