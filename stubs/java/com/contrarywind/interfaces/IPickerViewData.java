// Stand-in for the PickerView library (com.contrarywind:wheelview): the item text interface.
package com.contrarywind.interfaces;

/** An item that a picker shows by its text. */
public interface IPickerViewData {
    String getPickerViewText();
}
