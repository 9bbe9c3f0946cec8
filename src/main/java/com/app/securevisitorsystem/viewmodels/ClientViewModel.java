/*
 * Exposes client login and employee-list network calls to the UI, plus synchronous inserts into
 * the local department/company and employee tables. Both calls subscribe on the IO scheduler,
 * deliver on the main thread and write loading, success and error states into one shared LiveData,
 * so observers see the latest state of whichever call emitted last. Subscriptions are cleared with
 * the ViewModel.
 */
package com.app.securevisitorsystem.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.securevisitorsystem.database.BrowseDataClass;
import com.app.securevisitorsystem.database.DeptCompanyModel;
import com.app.securevisitorsystem.database.EmployeeModel;
import com.app.securevisitorsystem.database.MyDataBase;
import com.app.securevisitorsystem.repository.Repository;
import com.app.securevisitorsystem.server_connection.Response;
import com.app.securevisitorsystem.server_request.ClientLoginRequest;
import com.app.securevisitorsystem.server_request.EmployeeListRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClientViewModel extends ViewModel {
    private Repository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared by both calls: employee-list success and error values carry the getEmployeeList tag,
     * while login results and every loading value are untagged.
     */
    private final MutableLiveData<Response> responseLiveData = new MutableLiveData<>();
    private BrowseDataClass browseDataClass;



    /**
     * Package-private, so instances come from ViewModelFactory; the DAO is fetched once here and
     * reused by both insert methods.
     */
    ClientViewModel(MyDataBase appDatabase, Repository repository) {
        this.repository = repository;
        browseDataClass = appDatabase.browseDataInterfaceInstance();
    }

    public MutableLiveData<Response> clientModelResponse() {
        return responseLiveData;
    }

    public List<Long> insertIntoDeptCompanyNameListTable(List<DeptCompanyModel> list){
       return browseDataClass.insertIntoDeptCompanyNameListTable(list);
    }

    public List<Long> insertIntoEmployeeListTable(List<EmployeeModel> list){
        return browseDataClass.insertIntoEmployeeListTable(list);
    }


    public void hitEmployeeListApi(EmployeeListRequest employeeListRequest) {
        // The loading value is set with setValue when subscribe runs, on the calling thread, so
        // this must be called on the main thread.
        disposables.add(repository.employeeListApiCall(employeeListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(Response.loading()))
                .subscribe(data -> responseLiveData.setValue(Response.successWithApiType("visitor_settings_api/getEmployeeList", data)),
                        throwable -> responseLiveData.setValue(Response.errorWithApiType("visitor_settings_api/getEmployeeList", throwable)))

        );
    }


    public void hitClientLoginApi(ClientLoginRequest clientRequest) {
        disposables.add(repository.clientLogin1(clientRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(Response.loading()))
                .subscribe(data -> responseLiveData.setValue(Response.success(data)),
                        throwable -> responseLiveData.setValue(Response.error(throwable)))

        );
    }

    @Override
    protected void onCleared() {
        // Disposes every pending call so no result is written into the LiveData after the
        // ViewModel is gone.
        disposables.clear();
    }
}
