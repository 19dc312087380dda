/*
 * Lets the user edit the nickname in a dialog. The layout's confirm control calls onClick, which
 * asks EditNickNamePresenter to save. The presenter answers with onNickNameSaved, which shows a
 * success toast and dismisses, or onNickNameFailed, which dismisses without a message.
 */
package com.zenlano.mall.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.util.ToastManager;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.DialogEditNicknameBinding;
import com.zenlano.mall.user.presenter.EditNickNamePresenter;

public class NickNameEditFragmentDialog extends DialogFragment
        implements View.OnClickListener, EditNickNamePresenter.CallBack {
    DialogEditNicknameBinding binding;
    EditNickNamePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh presenter on each onCreate; onCreateView rebinds it, so a reused binding never
        // points at an old one.
        presenter = new EditNickNamePresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (binding == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_nickname, null, false);
        }
        // Rebound on every onCreateView, even when the binding is reused, so the view uses the
        // current listener and presenter.
        binding.setOnConfirmClick(this);
        binding.setPresenter(presenter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Every click routed here saves; the view id is not checked.
        presenter.save();
    }

    @Override
    public void onNickNameFailed() {
        dismiss();
    }

    @Override
    public void onNickNameSaved() {
        ToastManager.showToast(getActivity(), R.string.str_edit_nick_name_success);
        dismiss();
    }
}
