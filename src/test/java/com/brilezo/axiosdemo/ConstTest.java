/*
 * Checks Const's pure helpers with fixed inputs: product type codes to names, how a stored user
 * type is shown, and which email strings pass validation.
 */
package com.brilezo.axiosdemo;

import static org.junit.Assert.*;

import com.brilezo.axiosdemo.api.Const;

import org.junit.Test;

/** Const's rules: product type names, the shown user type and the email check. */
public class ConstTest extends BackendTestBase {

    @Test
    public void productTypeNamesEachCodeAndNothingElse() {
        String[] names = {"Tablet", "Capsule", "Syrup", "Spray", "Ointment", "Gel", "Liniment", "Oil", "Veg.Capsule",
                "Soft Gelatin Capsule"};
        // Codes "0" to "9" map to the names in this order; the index is turned into its string
        // form.
        for (int i = 0; i < names.length; i++) assertEquals(names[i], Const.getProductType(String.valueOf(i)));
        // "10", one past the last code, and the empty string both give an empty name rather than
        // an error.
        assertEquals("", Const.getProductType("10"));
        assertEquals("", Const.getProductType(""));
    }

    @Test
    public void replaceTypeShowsChemistAsRetailOnly() {
        // Only chemist is renamed, to Retail; the other types come back unchanged.
        assertEquals("Retail", Const.getReplaceType("chemist"));
        assertEquals("doctor", Const.getReplaceType("doctor"));
        assertEquals("patient", Const.getReplaceType("patient"));
        assertEquals("pp", Const.getReplaceType("pp"));
    }

    @Test
    public void validEmailNeedsUserAtDomainWithDot() {
        assertTrue(Const.isValidEmail("meera.iyer@shop.example"));
        // Null and empty are rejected. So are a domain without a dot, a missing @, and an empty
        // user part.
        assertFalse(Const.isValidEmail(null));
        assertFalse(Const.isValidEmail(""));
        assertFalse(Const.isValidEmail("meera@shop"));
        assertFalse(Const.isValidEmail("meera shop.example"));
        assertFalse(Const.isValidEmail("@shop.example"));
    }
}
