/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Chisel1 extends DefaultItemClass {

    public Chisel1(String name) {
        super(name);
    }

}
