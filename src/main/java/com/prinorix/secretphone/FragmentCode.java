/*
 * Shows the list of codes for one category, picked by its index. onCreateView asks PrepareData to
 * fill its static CodeList and CodeDesc for that index, then hands both lists to an adapter that
 * draws one row per description. Each row has a copy action that puts the code on the clipboard
 * and an SMS action that opens a messaging app with the code and description already filled in.
 * Set the index and Context through the two-argument constructor before the view is created.
 */
package com.prinorix.secretphone;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class FragmentCode extends Fragment {

    /**
     * Used by the row click handlers for the clipboard service and toasts; it is set only by the
     * two-argument constructor.
     */
    Context context;
    /**
     * Category index passed to PrepareData.PrepareCode; it stays 0 when the no-argument
     * constructor is used.
     */
    int position;
    View localView;
    ListView codeListView;
    RelativeLayout copy,sms;
    ListCategoryAdapter listCategoryAdapter;


    /**
     * Leaves context null and position 0.
     */
    public FragmentCode() {

    }
    public   FragmentCode (Context con , int pos )
    {
        context = con;
        position = pos;

    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        localView = inflater.inflate(R.layout.fragment_code, container, false);
        // Must run before the adapter is built, because it replaces the static lists that the
        // adapter and its rows read.
        PrepareData.PrepareCode(getActivity() , position);
        codeListView = (ListView) localView.findViewById(R.id.CodeList);
        listCategoryAdapter = new ListCategoryAdapter(PrepareData.CodeList ,PrepareData.CodeDesc );
        codeListView.setAdapter(listCategoryAdapter);
        return localView;

    }


    /**
     * Keeps one row's views so getView can skip findViewById when the list recycles a row.
     */
    public class ViewHolder {
        TextView codeTxt, descTxt;
        RelativeLayout copy ,sms;
    }

    /**
     * Index i of the code list belongs with index i of the description list.
     */
    private class ListCategoryAdapter extends BaseAdapter {

        ArrayList<String> CodeList;
        ArrayList<String> DescList;
        public ListCategoryAdapter(ArrayList<String> codeList, ArrayList<String> descList) {
            CodeList = codeList;
            DescList = descList;
        }
        /**
         * The row count comes from the description list, so the code list is expected to be at
         * least as long.
         */
        public int getCount() {
            return DescList.size();
        }

        public Object getItem(int position) {
            return DescList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the list recycles a row, reading the holder back from its tag;
         * otherwise it inflates code_item and stores a new holder as the tag.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {

                LayoutInflater inf = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inf.inflate(R.layout.code_item, null);
                holder = new ViewHolder();

                holder.codeTxt = (TextView) convertView.findViewById(R.id.CodeText);
                holder.descTxt = (TextView) convertView.findViewById(R.id.DescText);

                holder.sms = (RelativeLayout) convertView.findViewById(R.id.sms_code);
                holder.copy = (RelativeLayout) convertView.findViewById(R.id.copy_code);

                convertView.setTag(holder);

            } else
                holder = (ViewHolder) convertView.getTag();
            // Text is set again on every call, because a recycled row still shows its previous
            // item.
            holder.codeTxt.setText(PrepareData.CodeList.get(position));
            holder.descTxt.setText(PrepareData.CodeDesc.get(position));


            // Listeners are attached again on each call, so a recycled row acts on its new
            // position, which the final parameter captures.
            holder.copy.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    String text = CodeList.get(position);
                    ClipData clip = ClipData.newPlainText("cpy", text);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Code Copied to Clipboard.", Toast.LENGTH_SHORT).show();
                }
            });

            holder.sms.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // For code ABC and description XYZ, the body reads "ABC" - "XYZ", with
                        // each part in double quotes.
                        String smsbody = "\"" + CodeList.get(position) + "\" - \"" + DescList.get(position) + "\"";
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                        // An sms: URI with no number leaves the recipient to the messaging app,
                        // and the sms_body extra fills in the text.
                        sendIntent.setData(Uri.parse("sms:"));
                        sendIntent.putExtra("sms_body", smsbody);
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(context, "Can't be Send This Via SMS", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return convertView;
        }

    }
}
