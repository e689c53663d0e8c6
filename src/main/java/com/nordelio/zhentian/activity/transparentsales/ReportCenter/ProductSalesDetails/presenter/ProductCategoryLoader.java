/*
 * Builds a three-level product tree for one organisation from the local DatabaseManager and hands
 * it to ProductCategoryCallback in the same call. `loadCategories` reads the top-level categories,
 * then each one's subcategories, then each subcategory's products. It keeps them in three lists
 * whose indexes stay aligned, so `subCategories.get(i)` belongs to `productCategories.get(i)`. An
 * "all" entry is then put in front at index 0 of every list.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.presenter;

import java.util.ArrayList;
import java.util.List;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.callback.ProductCategoryCallback;
import com.nordelio.zhentian.database.DatabaseManager;

import mysql.com.ReportProduct;

public class ProductCategoryLoader {
    List<ReportProduct> productCategories;
    List<List<ReportProduct>> subCategories;
    List<List<List<ReportProduct>>> productsBySubCategory;
    ProductCategoryCallback callback;

    public ProductCategoryLoader(ProductCategoryCallback callback){
        this.callback = callback;
    }

    public void loadCategories(final String orgId) {
        subCategories = new ArrayList<>();
        productsBySubCategory = new ArrayList<>();

        // Each list is rebuilt on every call, so a second call does not append to the first call's
        // results.
        productCategories = DatabaseManager.getInstance().findReportProducts("0", "0", orgId);

        for (int i = 0; i < productCategories.size(); i++) {
            List<ReportProduct> ps = DatabaseManager.getInstance().findReportProducts(productCategories.get(i).getShape_id(), "0", orgId);

            //加入第i个大类下的所有小类
            subCategories.add(ps);

            //加入第i个大类下每个小类的全部品种
            List<List<ReportProduct>> products = new ArrayList<>();
            for (int j = 0; j < ps.size(); j++) {
                // Each query is scoped by both the parent category's and the subcategory's
                // `shape_id`, so product list j matches subcategory j.
                products.add(DatabaseManager.getInstance().findReportProducts(productCategories.get(i).getShape_id(), ps.get(j).getShape_id(), orgId));
            }
            productsBySubCategory.add(products);
        }

        // The placeholders are put in at index 0 only after the loop, so the real categories move
        // to 1..n together in all three lists and stay aligned.
        try{
            //大类第一条是全部类
            ReportProduct reportProductCategory = new ReportProduct();
            reportProductCategory.setShape_name("全部类");
            productCategories.add(0, reportProductCategory);
            //小类第一条是全部品种
            List<ReportProduct> rps = new ArrayList<>();
            ReportProduct rp = new ReportProduct();
            rp.setShape_name("全部品种");
            rps.add(rp);
            subCategories.add(0, rps);
            List<List<ReportProduct>> p = new ArrayList<>();
            // The "all" entry has one subcategory, so its products come from
            // `getDefaultReportProducts` as a single inner list.
            p.add(DatabaseManager.getInstance().getDefaultReportProducts(orgId));
            productsBySubCategory.add(0,p);
            // The callback runs only if nothing above throws; any exception is caught with no
            // action, so no callback is made.
            callback.onCategoriesLoaded(productCategories, subCategories, productsBySubCategory);
        }catch (Exception e){

        }


    }
}
