/*
 * Shows a three-level product picker: a list of product types, a list of categories for the
 * selected type, and a grid of product names for the selected category. Data is requested from the
 * loader by org_id, and onCategoriesLoaded swaps in three parallel nested lists indexed first by
 * type and then by category. Taps on the first two levels update the selection indexes and post a
 * message whose arg1 tells the handler which adapters to refill and refresh. A tap in the grid
 * returns the product's type, class, name and spec id to the caller as the activity result and
 * closes the screen.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Adapter.ProductDisplayNameAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Adapter.ProductSecondAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Adapter.ProductsFirstAdapter;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.callback.ProductCategoryCallback;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.presenter.ProductCategoryLoader;
import com.nordelio.zhentian.app.AppManager;

import java.util.ArrayList;
import java.util.List;

import mysql.com.ReportProduct;

public class SelectedVarietiesActivity extends Activity implements ProductCategoryCallback{

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ed_search_product_addproduct2)
    EditText edSearchProductAddproduct2;
    @BindView(R.id.lst_product_type_addproduct2)
    ListView lstProductType;
    @BindView(R.id.ltv_product_category_addproduct2)
    ListView ltvProductCategory;
    @BindView(R.id.gv_product_name_addproduct2)
    GridView gvProductName;
    /**
     * Organisation id read from the launching intent's org_id extra and passed to the loader.
     */
    String orgId;
    /**
     * These lists are indexed by type: categoryList.get(type) feeds the category list, and
     * subCategoryList.get(type).get(category) feeds the name grid, so both line up position for
     * position with productList.
     */
    List<List<ReportProduct>> categoryList;
    List<List<List<ReportProduct>>> subCategoryList;
    List<ReportProduct> productList;
    ProductsFirstAdapter firstAdapter;
    ProductSecondAdapter secondAdapter;
    ProductDisplayNameAdapter displayNameAdapter;
    /**
     * The current selection. Both indexes start at 0 and are read by onCategoriesLoaded and the
     * handler to pick which inner list to show.
     */
    int selectedTypeIndex=0;
    int selectedCategoryIndex=0;
    ProductCategoryLoader productPresenter;

    /**
     * Replaces all three lists with the loaded ones and refills each adapter with the slice for
     * the current selection. The second and third lists must hold entries at the current indexes,
     * or get throws IndexOutOfBoundsException.
     */
    @Override
    public void onCategoriesLoaded(List<ReportProduct> f, List<List<ReportProduct>> s, List<List<List<ReportProduct>>> t) {
        Log.i("SelectedVarietiesActivi", "getData: "+f.size());
        // The old lists are cleared before the fields are pointed at the new ones.
        productList.clear();
        categoryList.clear();
        subCategoryList.clear();
        productList=f;
        categoryList=s;
        subCategoryList=t;
        firstAdapter.addAll(f,true);
        secondAdapter.addAll(s.get(selectedTypeIndex),true);
        displayNameAdapter.addAll(t.get(selectedTypeIndex).get(selectedCategoryIndex),true);
        // arg1 1 makes the handler notify all three adapters without refilling them.
        Message message=new Message();
        message.arg1=1;
        handler.sendMessage(message);
    }

    /**
     * Binds the views, seeds each level with an empty list so the adapters start empty, starts the
     * load and installs the three tap handlers.
     */
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_selected_varieties2);
            ButterKnife.bind(this);
            // Registers with AppManager, which is also used to finish this screen on back or on
            // selection.
            AppManager.getInstance().addActivity(this);

            tvNameTitle.setText("选择品种");
            Intent intent=getIntent();
            orgId=intent.getStringExtra("org_id");
            productPresenter=new ProductCategoryLoader(this);
            productList=new ArrayList<>();
            categoryList=new ArrayList<>();
            subCategoryList=new ArrayList<>();
            // One empty category list, with one empty name list under it, gives
            // categoryList.get(0) and subCategoryList.get(0).get(0) something to hand the adapters
            // before any data arrives.
            List<ReportProduct> etmpty=new ArrayList<>();
            categoryList.add(etmpty);
            List<ReportProduct>tmep=new ArrayList<>();
            List<List<ReportProduct>> lt=new ArrayList<>();
            lt.add(tmep);
            subCategoryList.add(lt);
            firstAdapter=new ProductsFirstAdapter(this,productList);
            secondAdapter=new ProductSecondAdapter(this,categoryList.get(0));
            displayNameAdapter=new ProductDisplayNameAdapter(this,subCategoryList.get(0).get(0));

            lstProductType.setAdapter(firstAdapter);
            ltvProductCategory.setAdapter(secondAdapter);
            gvProductName.setAdapter(displayNameAdapter);

        // Requests data for orgId from a loader that holds this activity as its
        // ProductCategoryCallback.
        productPresenter.loadCategories(orgId);
        lstProductType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                firstAdapter.setSelectedPosition(i);
                // Choosing a type highlights its first category, and message 2 then reloads the
                // categories and the names of category 0 for that type. For example, tapping type
                // 2 shows categoryList.get(2) and subCategoryList.get(2).get(0).
                secondAdapter.setSelectedPosition(0);
                selectedTypeIndex=i;
                Message message=new Message();
                message.arg1=2;
                handler.sendMessage(message);
            }
        });
        ltvProductCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Message 3 refills only the name grid, from
                // subCategoryList.get(selectedTypeIndex).get(i).
                secondAdapter.setSelectedPosition(i);
                selectedCategoryIndex=i;
                Message message=new Message();
                message.arg1=3;
                handler.sendMessage(message);

            }
        });
        gvProductName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Reads the tapped product from the adapter's datasource, which is the list the
                // grid currently shows.
                ReportProduct product = displayNameAdapter.datasource.get(i);

                Intent intent=new Intent();
                intent.putExtra("product_type",product.getShape_type());
                intent.putExtra("product_class",product.getShape_class());
                intent.putExtra("product_name",product.getShape_name());
                intent.putExtra("spec_id",product.getSpec_id());

                Log.i("SelectedVarietiesActivi", "onItemClick: "+product.getSpec_id());
                // Result code 16001 carries the four extras back to the caller before the screen
                // is finished through AppManager.
                setResult(16001,intent);
                AppManager.getInstance().finishActivity(SelectedVarietiesActivity.this);
            }
        });
   }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that created
     * the activity. arg1 selects the refresh: 1 after loading, 2 after a type tap, and 3 after a
     * category tap.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1){
                case 1:
                    firstAdapter.notifyDataSetChanged();
                    secondAdapter.notifyDataSetChanged();
                    displayNameAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    secondAdapter.addAll(categoryList.get(selectedTypeIndex),true);
                    displayNameAdapter.addAll(subCategoryList.get(selectedTypeIndex).get(0),true);
                    secondAdapter.notifyDataSetChanged();
                    displayNameAdapter.notifyDataSetChanged();
                    firstAdapter.notifyDataSetChanged();
                    break;

                // Only the name grid is refilled here, because the type and category lists keep
                // their contents and need only a redraw for the new highlight.
                case 3:
                    displayNameAdapter.addAll(subCategoryList.get(selectedTypeIndex)
                            .get(selectedCategoryIndex),true);
                    displayNameAdapter.notifyDataSetChanged();
                    secondAdapter.notifyDataSetChanged();
                    break;

            }
        }
    };

    /**
     * The back arrow closes the screen through AppManager without setting a result.
     */
    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(this);
    }
}
