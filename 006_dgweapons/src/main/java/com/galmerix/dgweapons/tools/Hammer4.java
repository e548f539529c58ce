/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Hammer4 extends DefaultItemClass {

    public Hammer4(String name) {
        super(name);
    }

}
