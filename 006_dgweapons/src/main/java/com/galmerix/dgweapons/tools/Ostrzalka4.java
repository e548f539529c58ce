/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Ostrzalka4 extends DefaultItemClass {

    public Ostrzalka4(String name) {
        super(name);
    }

}
