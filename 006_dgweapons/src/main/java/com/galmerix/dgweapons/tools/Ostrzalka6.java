/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Ostrzalka6 extends DefaultItemClass {

    public Ostrzalka6(String name) {
        super(name);
    }

}
