/*
 * Builds the app's two ViewModels, handing each the repository and a database obtained once from
 * the context at construction; the visitor model also gets the Gson instance.
 */
package com.app.securevisitorsystem.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.securevisitorsystem.database.MyDataBase;
import com.app.securevisitorsystem.repository.Repository;
import com.google.gson.Gson;

import javax.inject.Inject;

public class ViewModelFactory implements ViewModelProvider.Factory {
    MyDataBase appDatabase;
    private Repository repository;
    Context context;
    Gson gson;

    @Inject
    public ViewModelFactory(Context context, Repository repository, Gson gson) {
        this.context = context;
        this.repository = repository;
        this.gson = gson;
        appDatabase=MyDataBase.getDatabase(context);

    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom matches the requested class or any supertype of it, so
        // create(VisitorViewModel.class) fails this test and takes the next branch; any other
        // class throws.
        if (modelClass.isAssignableFrom(ClientViewModel.class)) {
            return (T) new ClientViewModel(appDatabase,this.repository);
        } else if (modelClass.isAssignableFrom(VisitorViewModel.class)) {
            return (T) new VisitorViewModel(appDatabase,this.repository,this.gson);
        }
        throw new IllegalArgumentException("Unknown class name");
    }
}
