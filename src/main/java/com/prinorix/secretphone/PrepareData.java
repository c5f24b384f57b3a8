/*
 * Loads the code and description string arrays for one category into two static lists that
 * FragmentCode and its adapter read. The category index selects a pair of resource arrays, from 0
 * to 13, in a fixed order that follows the drawer's category list. Each matching call replaces
 * both lists with new ArrayLists copied from the resources. Entry i of CodeList goes with entry i
 * of CodeDesc, so each resource pair must hold the same number of entries.
 */
package com.prinorix.secretphone;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

public class PrepareData {

    /**
     * Null until the first PrepareCode call with an index from 0 to 13; it is shared by all
     * readers, so the latest call decides its contents.
     */
    public static ArrayList<String> CodeList;
    /**
     * Starts empty rather than null, so its size is 0 before any category loads.
     */
    public static ArrayList<String> CodeDesc = new ArrayList<>();


    /**
     * For example, position 1 loads sony_code into CodeList and sony_desc into CodeDesc. Each
     * branch copies Arrays.asList into a new ArrayList, so the lists can be resized and are
     * separate from the resource arrays. An index outside 0 to 13 matches no branch and leaves
     * both lists as they were.
     */
    public static void PrepareCode(Context con, int position) {


        // Index 0 is the first drawer category, and each following index moves one entry down that
        // list.
        if (position == 0) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.samsung_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.samsung_desc)));

        } else if (position == 1) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.sony_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.sony_desc)));
        } else if (position == 2) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.lenovo_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.lenovo_desc)));
        } else if (position == 3) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.moto_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.moto_desc)));
        } else if (position == 4) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.black_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.black_desc)));
        } else if (position == 5) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.china_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.china_desc)));
        } else if (position == 6) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.generic_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.generic_desc)));
        } else if (position == 7) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.htc_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.htc_desc)));
        }else if (position == 8) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.karbonn_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.karbonn_desc)));
        }else if (position == 9) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.lg_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.lg_desc)));
        }else if (position == 10) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.win_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.win_desc)));
        }else if (position == 11) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.oppo_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.oppo_desc)));
        }else if (position == 12) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.mi_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.mi_desc)));
        }else if (position == 13) {
            CodeList = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.Huawei_code)));
            CodeDesc = new ArrayList<>(Arrays.asList(con.getResources().getStringArray(R.array.Huawei_desc)));
        }

    }

}
