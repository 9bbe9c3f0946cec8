package com.app.securevisitorsystem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.securevisitorsystem.R;

/**
 * Lists the calling codes of R.array.country_codes. A tap returns RESULT_OK with the chosen code,
 * such as "+91", in the "code" extra.
 */
public class CountryListActivity extends AppCompatActivity {
    @BindView(R.id.list)
    ListView listView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        ButterKnife.bind(this);
        String[] countries = getResources().getStringArray(R.array.country_codes);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Each entry starts with its code: "+91 India" returns "+91".
            setResult(RESULT_OK, new Intent().putExtra("code", countries[position].split(" ")[0]));
            finish();
        });
    }
}
