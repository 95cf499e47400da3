/*
 * Spring FactoryBean: service and serviceInterface must both be set before getObject, which
 * returns the service itself when it already implements the interface and a JDK proxy otherwise.
 * The proxy looks up the matching public method again on each call. An exception thrown inside the
 * service is unwrapped from InvocationTargetException and rethrown as it is, so remote callers see
 * the service's own exception type.
 */
package clt.oasis.server.remoting;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.springframework.beans.factory.FactoryBean;

/**
 * A service seen through the client's interface (com.evratia.server.*.basic.I*Manager) for the
 * Hessian export. A service that implements the interface is given as it is; one that does not yet
 * declare it answers each call with its public method of the same name and parameter types, and a
 * method it lacks fails with an UnsupportedOperationException that names it.
 */
public class InterfaceBridge implements FactoryBean<Object> {

	private Object service;
	private Class<?> serviceInterface;

	public void setService(Object service) {
		this.service = service;
	}

	public void setServiceInterface(Class<?> serviceInterface) {
		this.serviceInterface = serviceInterface;
	}

	public Object getObject() {
		if (serviceInterface.isInstance(service)) return service;
		return Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class[] { serviceInterface }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				Method target;
				try {
					target = service.getClass().getMethod(method.getName(), method.getParameterTypes());
				} catch (NoSuchMethodException e) {
					// A missing method fails only when it is called, not when the proxy is built.
					throw new UnsupportedOperationException(serviceInterface.getName() + "." + method.getName() + " is not served yet");
				}
				try {
					return target.invoke(service, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
		});
	}

	public Class<?> getObjectType() {
		return serviceInterface;
	}

	public boolean isSingleton() {
		return true;
	}
}
