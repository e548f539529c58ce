/*
 * Adds no behaviour to DefaultItemClass; the constructor just forwards the name.
 */
package com.galmerix.dgweapons.tools;

import com.galmerix.dgweapons.items.DefaultItemClass;

public class Wrench3 extends DefaultItemClass {

    public Wrench3(String name) {
        super(name);
    }

}
