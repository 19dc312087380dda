/*
 * Hosts the add or edit address form backed by EditAddressPresenter. It switches mode based on the
 * address the presenter delivers: an id above zero means edit mode. Edit mode sets the edit title
 * and shows a delete menu item; after confirmation, that item asks the presenter to delete. Saving
 * or deleting finishes the activity. The menu can be created before or after the address arrives,
 * so isEditMode is stored and applied in both onCreateOptionsMenu and onAddressReceive. Resume,
 * pause and destroy are forwarded to the presenter.
 */
package com.zenlano.mall.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.dialog.LNDialogManager;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityEditAddressBinding;
import com.zenlano.mall.user.data.Address;
import com.zenlano.mall.user.presenter.EditAddressPresenter;

public class EditAddressActivity extends BaseActivity<Application> implements EditAddressPresenter.CallBack {

    EditAddressPresenter presenter;

    ActivityEditAddressBinding binding;

    MenuItem deleteMenuItem;

    /**
     * Starts false, so the delete item stays hidden until an address with a positive id arrives.
     */
    private boolean isEditMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        setSupportActionBar(R.id.toolbar);

        presenter = new EditAddressPresenter(this, this);
        binding.setPresenter(presenter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_address_delete, menu);
        deleteMenuItem = menu.findItem(R.id.m_address_delete);
        deleteMenuItem.setVisible(isEditMode);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.m_address_delete){
            // The presenter deletes only from the dialog's confirm listener; selecting the item
            // alone changes nothing.
            LNDialogManager.createConfirmDialog(this, getString(R.string.str_confirm_delete_address), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.delete();
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public CharSequence getActivityName() {
        return getString(R.string.str_add_address);
    }

    @Override
    public void onAddressSaved(Address address) {
        finish();
    }

    @Override
    public void onAddressReceive(Address address) {
        //已有id的地址为编辑模式
        isEditMode=address.getId()>0;
        if(isEditMode){
            getSupportActionBar().setTitle(R.string.str_edit_address);
        }else{
            getSupportActionBar().setTitle(R.string.str_add_address);
        }
        // This is null if the menu is not created yet; onCreateOptionsMenu then applies the stored
        // flag.
        if(deleteMenuItem!=null){
            deleteMenuItem.setVisible(isEditMode);
        }
    }

    @Override
    public void onAddressDeleted(Address address) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.destroy();
        super.onDestroy();
    }
}
