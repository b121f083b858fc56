/*
 * Single-method callback that passes one String to its implementer.
 */
package com.ixrovel.statusdownloader;

public interface ItemClickListener {
    void onItemClick(String str);
}
