/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Chisel3 extends DefaultItemClass {

    public Chisel3(String name) {
        super(name);
    }

}
