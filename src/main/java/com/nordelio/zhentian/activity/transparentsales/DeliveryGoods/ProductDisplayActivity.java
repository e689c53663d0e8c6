/*
 * Shows a three-level product picker (type, variety, name) in two lists and a grid, and lets the
 * user search it, delete names, or pick one to continue. onCreate builds placeholder lists and
 * asks ProductSelectPresenter for the tree. onProductsLoaded swaps in the loaded nested lists, and
 * server deletes report back through onStatusChanged. typeIndex and varietyIndex are the shared
 * cursor: click, search and result handlers change them and then post a Handler message whose case
 * refills the adapters from names.get(typeIndex).get(varietyIndex). Picking a name opens a
 * follow-up screen; when it returns with result code 14007 or 14008 the data is passed on to this
 * activity's caller with 1505 and the activity finishes.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter.ProductDisplayClassificationAdapter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter.ProductDisplayNameAdapter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter.ProductDisplayVarietiesAdapter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter.ProductSelectPresenter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.ProductTreeCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

import mysql.com.Product;

public class ProductDisplayActivity extends BaseTitleActivity implements ProductTreeCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.ed_search_product_addproduct)
    EditText edSearchProductAddproduct;
    @BindView(R.id.lst_product_type_addproduct)
    ListView lstProductTypeAddproduct;
    @BindView(R.id.ltv_product_category_addproduct)
    ListView ltvProductCategoryAddproduct;
    @BindView(R.id.gv_product_name_addproduct)
    GridView gvProductNameAddproduct;

    /**
     * typeIndex indexes productTypes and the outer level of varieties and names; varietyIndex
     * indexes varieties.get(typeIndex) and names.get(typeIndex). The handler reads
     * names.get(typeIndex).get(varietyIndex) directly, so both must fit the lists that are current
     * when it runs.
     */
    int typeIndex = 0;  //一级索引
    int varietyIndex = 0;  //品种索引
    List<Product> productTypes; //一级分类列表：品类
    /**
     * varieties.get(i) holds the varieties of productTypes.get(i), and names.get(i).get(j) the
     * names under varieties.get(i).get(j); search and the result handler rely on this parallel
     * layout.
     */
    List<List<Product>> varieties; //二级分类列表:品种
    List<List<List<Product>>> names; //三级分类列表：名称
    ProductDisplayClassificationAdapter classificationAdapter;
    ProductDisplayVarietiesAdapter varietyAdapter;
    ProductDisplayNameAdapter nameAdapter;
    ProductSelectPresenter presenter;
    /**
     * Name list of the branch a server delete was started from.
     */
    List<Product> deletingNames;
    /**
     * Extra grid cell appended after the names of a branch whose first name's shape_class is not
     * "-2"; the grid click handler treats the last cell as the entry to CustomVarietiesActivity.
     */
    Product customProduct;

    /**
     * Read from the launching Intent in onCreate; userId and loginCode go to server deletes,
     * groupId goes to every tree load, and all three are passed on to CustomVarietiesActivity.
     */
    String userId;
    String loginCode;
    String groupId;


    // arg1：1 数据加载完成，2 切换品类，3 切换品种，4 删除后刷新品名，5 定位到品名
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created with the activity on the main thread, so each message is
            // handled after the sending code returns; every case reads typeIndex and varietyIndex
            // at that time, not at send time.
            switch (msg.arg1) {
                case 1:
                    classificationAdapter.notifyDataSetChanged();
                    varietyAdapter.notifyDataSetChanged();
                    nameAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // Case 2 (type changed) refills both the variety list and the name grid, while
                    // cases 3 and 4 refill only the names.
                    varietyAdapter.addAll(varieties.get(typeIndex), true);
                    nameAdapter.addAll(names.get(typeIndex).get(varietyIndex), true);
                    // The custom cell is appended only when the branch is non-empty and its first
                    // name's shape_class is not "-2"; e.g. a branch of three ordinary names shows
                    // four cells, the last being customProduct, while an empty branch shows none.
                    if (names.get(typeIndex).get(varietyIndex).size() > 0 && !names.get(typeIndex).get(varietyIndex).get(0).getShape_class().equals("-2")) {
                        //如果不是自定义分组
                        nameAdapter.add(customProduct);
                    }
                    varietyAdapter.notifyDataSetChanged();
                    nameAdapter.notifyDataSetChanged();
                    classificationAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    nameAdapter.addAll(names.get(typeIndex).get(varietyIndex), true);
                    if (names.get(typeIndex).get(varietyIndex).size() > 0 && !names.get(typeIndex).get(varietyIndex).get(0).getShape_class().equals("-2")) {
                        //如果不是自定义分组
                        nameAdapter.add(customProduct);
                    }
                    nameAdapter.notifyDataSetChanged();
                    varietyAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    nameAdapter.addAll(names.get(typeIndex).get(varietyIndex), true);
                    if (names.get(typeIndex).get(varietyIndex).size() > 0 && !names.get(typeIndex).get(varietyIndex).get(0).getShape_class().equals("-2")) {
                        //如果不是自定义分组
                        nameAdapter.add(customProduct);
                    }
                    nameAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    // arg2 carries the position found in onActivityResult; the adapters were
                    // already refilled there, so this case only notifies and scrolls.
                    int nameIndex = msg.arg2;

                    classificationAdapter.notifyDataSetChanged();
                    varietyAdapter.notifyDataSetChanged();
                    nameAdapter.notifyDataSetChanged();
                    gvProductNameAddproduct.smoothScrollToPosition(nameIndex);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_display);

        // Registration lets the back button and the result handler close this screen through
        // AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        tvNameTitle.setText("选择产品");

        customProduct = new Product("0", "自定义", "0", "0", "-1", "0", -1l);

        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        groupId = intent.getStringExtra("group_id");

        // The tree is requested with groupId, and the loading view stays up until onProductsLoaded
        // hides it.
        presenter = new ProductSelectPresenter(this);
        getBaseLoadingView().showLoading();
        presenter.loadProductTree(groupId);


        // Placeholders: no types, one empty variety list and one empty name list, so
        // varieties.get(0) and names.get(0).get(0) exist for the adapters built below with both
        // indexes at 0. onProductsLoaded later replaces these references.
        productTypes = new ArrayList<>();
        varieties = new ArrayList<>();
        names = new ArrayList<>();  //品种下面的品名
        List<Product> lstPruductVaritys = new ArrayList<>();  //品种
        List<Product> lstProductNames = new ArrayList<>();  //品名
        List<List<Product>> lstProductNames2 = new ArrayList<>();
        lstProductNames2.add(lstProductNames);
        varieties.add(lstPruductVaritys);
        names.add(lstProductNames2);

        classificationAdapter = new ProductDisplayClassificationAdapter(this, productTypes);
        varietyAdapter = new ProductDisplayVarietiesAdapter(this, varieties.get(0));
        nameAdapter = new ProductDisplayNameAdapter(this, names.get(0).get(0));

        lstProductTypeAddproduct.setAdapter(classificationAdapter);
        ltvProductCategoryAddproduct.setAdapter(varietyAdapter);
        gvProductNameAddproduct.setAdapter(nameAdapter);
        bindListeners();

    }

    /**
     * Hooks up the list, grid and search-box listeners. Branch changes set typeIndex and
     * varietyIndex and then leave the refilling to a handler message.
     */
    private void bindListeners() {
        // 1.选中一级分类，加载二级分类，包含第一个二级分类
        // 选择时要注意状态
        lstProductTypeAddproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classificationAdapter.setSelectedPosition(position);
                // The variety resets to 0 because the new type may have fewer varieties than the
                // old varietyIndex.
                varietyAdapter.setSelectedPosition(0);
                typeIndex = position;
                varietyIndex = 0;
                Message message = new Message();
                message.arg1 = 2;
                handler.sendMessage(message);
            }
        });

        // 2.选中二级，加载三级分类
        ltvProductCategoryAddproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                varietyAdapter.setSelectedPosition(position);
                varietyIndex = position;
                Message message = new Message();
                message.arg1 = 3;
                handler.sendMessage(message);
            }
        });

        // 3.点击产品删除
        nameAdapter.setListener(new ProductDisplayNameAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int index, String productId, String productCategory) {
                // Names whose category is "-2" are deleted locally; all others go through the
                // server.
                if (!productCategory.equals("-2")) {
                    // The branch list is remembered because the user may switch branch before
                    // onStatusChanged arrives, and index refers to a position in this list.
                    deletingNames = names.get(typeIndex).get(varietyIndex);
                    presenter.removeProduct(userId, loginCode, productId, index);
                } else {
                    presenter.deleteCommonProduct(productId);
                    // The local path removes the name at once; an emptied branch triggers a full
                    // tree reload, otherwise message 4 refreshes just the grid.
                    names.get(typeIndex).get(varietyIndex).remove(index);
                    if (!(names.get(typeIndex).get(varietyIndex).size() > 0)) {
                        getBaseLoadingView().showLoading();
                        presenter.loadProductTree(groupId);
                    } else {
                        Message message = new Message();
                        message.arg1 = 4;
                        handler.sendMessage(message);
                    }
                }
            }
        });
        gvProductNameAddproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //最后一项为自定义入口
                if (!nameAdapter.datasource.get(position).getShape_type().equals("-2") && (position == nameAdapter.getCount() - 1)) {
                    String category = productTypes.get(typeIndex).getShape_name();
                    String prouducctname = varieties.get(typeIndex).get(varietyIndex).getShape_name();

                    Intent intent = new Intent(ProductDisplayActivity.this, CustomVarietiesActivity.class);
                    intent.putExtra("category", category);
                    intent.putExtra("prouducctname", prouducctname);
                    // The branch ids are taken from the first cell, which is a real name whenever
                    // the custom cell was appended after it.
                    intent.putExtra("category_id", nameAdapter.datasource.get(0).getShape_type());
                    intent.putExtra("prouducctname_id", nameAdapter.datasource.get(0).getShape_class());
                    intent.putExtra("user_id", userId);
                    intent.putExtra("login_code", loginCode);
                    intent.putExtra("group_id", groupId);
                    // The answer is matched in onActivityResult by result code 14006, not by this
                    // request code.
                    startActivityForResult(intent, 14006);
                } else {
                    String product_name = nameAdapter.datasource.get(position).getShape_name();
                    String product_json = nameAdapter.datasource.get(position).getShape_type();
                    String product_specification_json = nameAdapter.datasource.get(position).getShape_class();
                    String product_id = nameAdapter.datasource.get(position).getShape_id();
                    String group_id = nameAdapter.datasource.get(position).getGroup_id();
                    String custom_state = nameAdapter.datasource.get(position).getCustom_id();
                    nameAdapter.datasource.get(position).getId();


                    // Items whose shape_type is "-2" open SetProductNumberActivity with just their
                    // id; all others send their name, type, class, ids and custom_id to
                    // AddProductSpecificationsActivity.
                    if (product_json.equals("-2")) {
                        Intent intent = new Intent(ProductDisplayActivity.this, SetProductNumberActivity.class);
                        intent.putExtra("id", product_id);
                        intent.putExtra("frome", "ProductDisplayActivity");
                        startActivityForResult(intent, 14007);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(ProductDisplayActivity.this, AddProductSpecificationsActivity.class);
                        intent.putExtra("shape_name", product_name);
                        intent.putExtra("shape_type", product_json);
                        intent.putExtra("shape_class", product_specification_json);
                        intent.putExtra("shape_id", product_id);
                        intent.putExtra("group_id", group_id);
                        intent.putExtra("custom_id", custom_state);
                        startActivityForResult(intent, 14008);
                    }

                }

            }
        });


        edSearchProductAddproduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box jumps back to the branch saved before the last search hit; with
                // no hit so far that is type 0, variety 0.
                if (TextUtils.isEmpty(editable.toString())) {
                    restoreSelection();
                }
            }
        });

        edSearchProductAddproduct.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The raw text is checked for emptiness and then trimmed before the exact-match
                // search.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String searchedKeyword = edSearchProductAddproduct.getText().toString();
                    if (!TextUtils.isEmpty(searchedKeyword)) {
                        searchProduct(searchedKeyword.trim());
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Set only when searchProduct applies a hit, and read by restoreSelection.
     */
    private int lastTypeIndex = 0;
    private int lastVarietyIndex = 0;

    /**
     * Exact name match, checked at type level, then variety level, then name level. Only the first
     * hit is applied. A type hit starts the type at its first variety.
     */
    private void searchProduct(String keyword) {
        for (int i = 0; i < productTypes.size(); i++) {
            if (productTypes.get(i).getShape_name().equals(keyword)) {
                lastTypeIndex = typeIndex;
                lastVarietyIndex = varietyIndex;
                typeIndex = i;
                varietyIndex = 0;
                classificationAdapter.setSelectedPosition(i);
                varietyAdapter.setSelectedPosition(0);
                Message message1 = new Message();
                message1.arg1 = 2;
                handler.sendMessage(message1);
                return;
            }
        }
        // A variety hit at varieties[i][j] selects type i and variety j; message 2 refills both
        // the variety list and that variety's names.
        for (int i = 0; i < varieties.size(); i++) {
            for (int j = 0; j < varieties.get(i).size(); j++) {
                if (varieties.get(i).get(j).getShape_name().equals(keyword)) {
                    lastTypeIndex = typeIndex;
                    lastVarietyIndex = varietyIndex;
                    typeIndex = i;
                    varietyIndex = j;
                    classificationAdapter.setSelectedPosition(i);
                    varietyAdapter.setSelectedPosition(j);
                    Message message2 = new Message();
                    message2.arg1 = 2;
                    handler.sendMessage(message2);
                    return;
                }
            }
        }

        // A name hit at names[i][j][k] selects type i and variety j. For example, the third name
        // of the second variety of type 1 gives typeIndex 1 and varietyIndex 1. Message 3 then
        // refills the names again for the same branch.
        for (int i = 0; i < names.size(); i++) {
            for (int j = 0; j < names.get(i).size(); j++) {
                for (int k = 0; k < names.get(i).get(j).size(); k++) {
                    if (names.get(i).get(j).get(k).getShape_name().equals(keyword)) {
                        lastTypeIndex = typeIndex;
                        lastVarietyIndex = varietyIndex;
                        typeIndex = i;
                        varietyIndex = j;
                        classificationAdapter.setSelectedPosition(i);
                        varietyAdapter.setSelectedPosition(j);
                        Message message2 = new Message();
                        message2.arg1 = 2;
                        handler.sendMessage(message2);
                        Message message3 = new Message();
                        message3.arg1 = 3;
                        handler.sendMessage(message3);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Brings back the indices saved by the last search hit and refills both lists via message 2.
     */
    private void restoreSelection() {
        typeIndex = lastTypeIndex;
        varietyIndex = lastVarietyIndex;
        classificationAdapter.setSelectedPosition(typeIndex);
        varietyAdapter.setSelectedPosition(varietyIndex);
        Message message = new Message();
        message.arg1 = 2;
        handler.sendMessage(message);
    }

    /**
     * Only state 10000 changes anything. index is the grid position the delete was started from in
     * the branch that was current when it started.
     */
    @Override
    public void onStatusChanged(int state, int index, String tag) {
        if (state == 10000) {
            // deletingNames, not the current branch, supplies the product, so index still points
            // into the list the delete started from even if the selection changed meanwhile. The
            // removed Product is then deleted from the local database too.
            Product product = deletingNames.get(index);
            deletingNames.remove(index);

            Message message = new Message();
            message.arg1 = 3;
            // Message 3 refills the grid from whichever branch is current when it runs.
            handler.sendMessage(message);
            DatabaseManager.getInstance().deleteProduct(product);
        }
    }

    @Override
    public void onProductsLoaded(List<Product> loadProductTyepes, List<List<Product>> loadProductVarieties,
                                 List<List<List<Product>>> loadProductNames) {
        // Each level is swapped in only when its loaded list is non-null and non-empty. typeIndex
        // and varietyIndex are kept, so a reload shows the same positions when they still exist.
        getBaseLoadingView().hideLoading();
        if (loadProductTyepes != null && loadProductTyepes.size() != 0) {
            this.productTypes.clear();
            this.productTypes = loadProductTyepes;
        }
        // classificationAdapter.addAll runs even when the loaded type list is null or empty,
        // unlike the other two levels.
        classificationAdapter.addAll(loadProductTyepes, true);

        if (loadProductVarieties != null && loadProductVarieties.size() != 0) {
            this.varieties.clear();
            this.varieties = loadProductVarieties;
            varietyAdapter.addAll(loadProductVarieties.get(typeIndex), true);
        }

        if (loadProductNames != null && loadProductNames.size() != 0) {
            this.names.clear();
            this.names = loadProductNames;
            nameAdapter.addAll(loadProductNames.get(typeIndex).get(varietyIndex), true);

            // Same custom-cell rule as in the handler: it is appended only after a non-empty
            // branch whose first name's shape_class is not "-2".
            if (loadProductNames.get(typeIndex).get(varietyIndex).size() > 0 && !loadProductNames.get(typeIndex).get(varietyIndex).get(0).getShape_class().equals("-2")) {//如果不是自定义
                nameAdapter.add(customProduct);
            }
        }

        // The adapters were refilled above, so message 1 only notifies the three views.
        Message message = new Message();
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is by resultCode: 14006 comes back from the custom screen, and 14007 and 14008
        // from the two product screens.
        if (resultCode == 14006) {   //自定义
            if (data != null) {
                int result = data.getIntExtra("result", 0);
                Log.i("ProductDisplayActivity", "onActivityResult: ddddd" + result);
                // Result 1010 means a custom name was added and should be shown; any other result
                // just reloads the whole tree.
                if (result == 1010) {
                    try {
                        String productTypeId = data.getStringExtra("product_type");
                        String productVarietyId = data.getStringExtra("product_class");
                        String productNameId = data.getStringExtra("product_name");
                        // Type and variety are matched by shape_id, and the name by shape_name
                        // against the "product_name" extra. A lookup that finds nothing keeps the
                        // old index, and nameIndex falls back to 0.
                        int nameIndex = 0;
                        for (int i = 0; i < productTypes.size(); i++) {
                            if (productTypes.get(i).getShape_id().equals(productTypeId)) {
                                typeIndex = i;
                                break;
                            }
                        }

                        for (int i = 0; i < varieties.get(typeIndex).size(); i++) {
                            if (varieties.get(typeIndex).get(i).getShape_id().equals(productVarietyId)) {
                                varietyIndex = i;
                                break;
                            }
                        }

                        for (int i = 0; i < names.get(typeIndex).get(varietyIndex).size(); i++) {
                            if (names.get(typeIndex).get(varietyIndex).get(i).getShape_name().equals(productNameId)) {
                                nameIndex = i;
                                break;
                            }
                        }
                        classificationAdapter.setSelectedPosition(this.typeIndex);
                        varietyAdapter.addAll(varieties.get(this.typeIndex), true);

                        varietyAdapter.setSelectedPosition(this.varietyIndex);
                        nameAdapter.addAll(names.get(this.typeIndex).get(this.varietyIndex), true);
                        // Here the custom cell is appended without the "-2" check used elsewhere.
                        nameAdapter.add(customProduct);
                        Message message2 = new Message();
                        message2.arg1 = 5;
                        message2.arg2 = nameIndex;
                        handler.sendMessage(message2);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    getBaseLoadingView().showLoading();
                    presenter.loadProductTree(groupId);
                    return;
                }
            }
        } else if (resultCode == 14008 || resultCode == 14007) {
            if (data != null) {
                // The product screens' data is forwarded to this activity's caller with result
                // code 1505; null data leaves this screen open.
                setResult(1505, data);
                AppManager.getInstance().finishActivity(this);
            }
        }

    }
}
