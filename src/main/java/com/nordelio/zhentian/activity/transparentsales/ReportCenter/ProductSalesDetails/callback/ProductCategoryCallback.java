/*
 * Receives ProductCategoryLoader's category tree as three parallel lists, indexed by category,
 * then subcategory, then product.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.callback;

import java.util.List;

import mysql.com.ReportProduct;

public interface ProductCategoryCallback {
    void onCategoriesLoaded(List<ReportProduct> productCategories,
                            List<List<ReportProduct>> subCategories,
                            List<List<List<ReportProduct>>> productsBySubCategory);
}
