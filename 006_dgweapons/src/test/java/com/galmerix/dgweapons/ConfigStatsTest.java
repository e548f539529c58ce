package com.galmerix.dgweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** Weapons read their stats once, when they are built; this class runs in a JVM of its own (see the pom), so its config file is the one they see. */
class ConfigStatsTest extends GameTest {
    @Test
    void weaponsTakeTheirStatsFromTheConfigFile() throws Exception {
        start("general {\n    katana {\n        D:\"Good Katana: Damage\"=9.25\n        D:\"Good Katana: Attack Speed\"=2.5\n        I:\"Good Katana: Durability\"=999\n    }\n"
            + "    small_axe {\n        D:\"Perfect Small axe: Damage\"=10.0\n        I:\"Perfect Small axe: Durability\"=500\n    }\n}\n");
        run("give dgweapons:gkatana");
        assertEquals(Arrays.asList("[tooltip]  9.25 Attack Damage", "[tooltip]  2.5 Attack Speed"), run("tooltip").subList(4, 6));
        assertEquals("[hand] main: 1 x dgweapons:gkatana (damage 0/999)", run("hand").get(0));
        run("give dgweapons:psiekiera");
        assertEquals("[tooltip]  10 Attack Damage", run("tooltip").get(4));
        assertEquals("[hand] main: 1 x dgweapons:psiekiera (damage 0/500)", run("hand").get(0));
    }
}
